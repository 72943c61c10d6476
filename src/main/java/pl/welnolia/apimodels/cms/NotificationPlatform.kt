/*
 * Maps the notification platform names used in serialized data to enum constants, using the same
 * text for kotlinx.serialization, toString, decode and encode.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class NotificationPlatform(val value: String) {
    @SerialName(value = "Ios")
    IOS("Ios"),
    @SerialName(value = "Android")
    ANDROID("Android"),
    @SerialName(value = "Huawei")
    HUAWEI("Huawei");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): pl.welnolia.apimodels.cms.NotificationPlatform? {
            if (value == null) return null
            // Matching ignores case against value, so "android" or "ANDROID" decodes to ANDROID,
            // and an unknown string yields null.
            val str = value.toString().lowercase()
            return pl.welnolia.apimodels.cms.NotificationPlatform.values().firstOrNull { value === it || str == it.toString().lowercase() }
        }
        fun encode(value: Any?): String? {
            if (value is pl.welnolia.apimodels.cms.NotificationPlatform) return value.toString()
            return null
        }
    }
}
