/*
 * Lists the push services a device can use, each serialized under the same text as its value,
 * which toString also returns; the companion converts to and from that text.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class MobileNotificationService(public val value: String) {
    @SerialName(value = "Firebase")
    FIREBASE("Firebase"),
    @SerialName(value = "Huawei")
    HUAWEI("Huawei");

    override fun toString(): String = value

    public companion object {
        /**
         * Any argument that is not a constant of this enum gives null.
         */
        public fun encode(value: Any?): String? = if (value is MobileNotificationService) value.toString() else null

        public fun decode(value: Any?): MobileNotificationService? {
            value?.let {
                val valueStr = it.toString()
                val valueLowercase = valueStr.lowercase()
                MobileNotificationService.values().forEach {
                    // Matches the constant itself or its text ignoring case, so "firebase" gives
                    // FIREBASE; null or unknown input gives null.
                    if (value == it || valueLowercase == it.toString().lowercase()) {
                        return it
                    }
                }
            }
            return null
        }
    }
}
