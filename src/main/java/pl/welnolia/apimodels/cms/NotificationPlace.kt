/*
 * Defines notification places; each value string is the serial name and toString output, and the
 * companion converts to and from it.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationPlace(val value: String) {
    @SerialName("UpcomingPayments") UPCOMING_PAYMENTS("UpcomingPayments"),
    @SerialName("AllInvoices") ALL_INVOICES("AllInvoices"),
    @SerialName("MeterReading") METER_READING("MeterReading"),
    @SerialName("SingleOffer") SINGLE_OFFER("SingleOffer"),
    @SerialName("SingleManageOnline") SINGLE_MANAGE_ONLINE("SingleManageOnline"),
    @SerialName("Offers") OFFERS("Offers"),
    @SerialName("ManageOnline") MANAGE_ONLINE("ManageOnline");

    override fun toString(): String = value

    companion object {
        /**
         * Returns the string only for a NotificationPlace; any other value, including a matching
         * plain string, gives null.
         */
        fun encode(value: Any?): String? = if (value is NotificationPlace) "$value" else null

        /**
         * Compares lowercased strings, so "manageonline" matches MANAGE_ONLINE, while the constant
         * name "manage_online" does not.
         */
        fun decode(value: Any?): NotificationPlace? = entries.firstOrNull { value == it || value.toString().lowercase() == "$it".lowercase() }
    }
}
