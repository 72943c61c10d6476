/*
 * Lists the notification lifecycle states, keeping the serialized name, value and toString
 * identical so that decode and encode round-trip through the same text.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
enum class NotificationStatus(val value: String) {
    @SerialName(value = "InEdition")
    IN_EDITION("InEdition"),
    @SerialName(value = "Planned")
    PLANNED("Planned"),
    @SerialName(value = "DuringShipment")
    DURING_SHIPMENT("DuringShipment"),
    @SerialName(value = "Ended")
    ENDED("Ended");

    override fun toString(): String = value

    companion object {
        fun decode(value: Any?): pl.welnolia.apimodels.cms.NotificationStatus? {
            if (value == null) return null
            val str = value.toString().lowercase()
            // An enum constant matches itself by identity, and other input is compared in
            // lowercase against value, so "duringshipment" decodes to DURING_SHIPMENT but the
            // constant name "DURING_SHIPMENT" gives null.
            return pl.welnolia.apimodels.cms.NotificationStatus.values().firstOrNull { value === it || str == it.toString().lowercase() }
        }
        fun encode(value: Any?): String? {
            if (value is pl.welnolia.apimodels.cms.NotificationStatus) return value.toString()
            return null
        }
    }
}
