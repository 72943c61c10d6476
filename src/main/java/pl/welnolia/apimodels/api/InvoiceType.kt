/*
 * Distinguishes electronic from paper invoices, tying each constant to the string used in
 * serialized form and returned by toString.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class InvoiceType(val value: String) {

    @SerialName(value = "Electronic")
    ELECTRONIC("Electronic"),

    @SerialName(value = "Paper")
    PAPER("Paper");


    override fun toString(): String = value

    companion object {
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is InvoiceType) "$value" else null

        /**
         * The lookup ignores case, so "PAPER" and "paper" both give PAPER, while null or unmatched
         * values give null.
         */
        fun decode(value: kotlin.Any?): pl.welnolia.apimodels.api.InvoiceType? = value?.let { data -> val normalized = "$data".lowercase(); entries.firstOrNull { data == it || normalized == "$it".lowercase() } }
    }
}
