/*
 * Enumerates the two payment account kinds; each constant carries its wire string, which toString
 * returns and which the companion encode and decode rely on.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoicePaymentAccountType(val value: String) {

    @SerialName(value = "InvoicePayment")
    INVOICE_PAYMENT("InvoicePayment"),

    @SerialName(value = "InterestPayment")
    INTEREST_PAYMENT("InterestPayment");


    override fun toString(): String = value

    companion object {
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is InvoicePaymentAccountType) "$value" else null

        /**
         * Takes an exact enum instance first, otherwise compares the stringified input
         * case-insensitively, so "interestpayment" yields INTEREST_PAYMENT; null or unknown input
         * gives null.
         */
        fun decode(value: kotlin.Any?): pl.welnolia.apimodels.api.InvoicePaymentAccountType? = value?.let { data -> val normalized = "$data".lowercase(); entries.firstOrNull { data == it || normalized == "$it".lowercase() } }
    }
}
