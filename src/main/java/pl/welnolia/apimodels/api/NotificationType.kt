package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NotificationType(val value: String) {
    /**
     * Each SerialName equals its constructor value, so JSON output and toString agree.
     */
    @SerialName(value = "NewInvoice")
    NEW_INVOICE("NewInvoice"),

    @SerialName(value = "PaymentDate")
    PAYMENT_DATE("PaymentDate"),

    @SerialName(value = "SendUsage")
    SEND_USAGE("SendUsage");

    /**
      * Override [toString] to return the wire value instead of the enum variable name.
      */
    override fun toString(): kotlin.String = value

    companion object {
        /**
        * Converts the provided [data] to a [String] on success, null otherwise.
        */
        fun encode(data: Any?): kotlin.String? = if (data is NotificationType) "$data" else null

        /**
        * Returns a valid [NotificationType] for [data], null otherwise.
        */
        fun decode(data: Any?): NotificationType? = data?.let {
            // Matching uses the wire value, ignoring case: "newinvoice" decodes to NEW_INVOICE,
            // but "NEW_INVOICE" yields null.
            val normalizedData = "$it".lowercase()
            values().firstOrNull { value ->
                it == value || normalizedData == "$value".lowercase()
            }
        }
    }
}
