/*
 * Lists the four invoice payment states with their wire strings; toString returns that string,
 * which encode emits and decode matches against.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoicePaymentStatus(
    val value: String,
) {
    @SerialName("NotPaid")
    NOT_PAID("NotPaid"),
    @SerialName("InProgress")
    IN_PROGRESS("InProgress"),
    @SerialName("Pending")
    PENDING("Pending"),
    @SerialName("Completed")
    COMPLETED("Completed"),
    ;

    override fun toString() = value

    companion object {
        /**
         * Only an InvoicePaymentStatus instance is encoded; any other input, including a plain
         * string, gives null.
         */
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is pl.welnolia.apimodels.api.InvoicePaymentStatus) "$value" else null

        /**
         * values() is deprecated in favour of entries, hence the suppression; the lookup ignores
         * case, so "completed" maps to COMPLETED.
         */
        @Suppress("DEPRECATION")
        fun decode(value: kotlin.Any?): pl.welnolia.apimodels.api.InvoicePaymentStatus? = value?.let { data -> val normalized = "$data".lowercase(); values().firstOrNull { data == it || normalized == "$it".lowercase() } }
    }
}
