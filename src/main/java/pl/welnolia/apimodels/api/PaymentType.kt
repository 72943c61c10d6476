/*
 * Defines the two payment states, serialized as "Overdue" and "Current", with companion helpers
 * that turn a value into its wire text and back.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentType(val value: kotlin.String) {
    @SerialName(value = "Overdue") OVERDUE("Overdue"),
    @SerialName(value = "Current") CURRENT("Current");

    override fun toString(): kotlin.String = value

    companion object {
        fun encode(value: kotlin.Any?): kotlin.String? = if (value is PaymentType) "$value" else null

        /**
         * Matches case-insensitively on text form: "overdue" or "CURRENT" gives OVERDUE or
         * CURRENT, while null or unmatched input gives null.
         */
        fun decode(value: kotlin.Any?): PaymentType? = value?.let {
            val normalizedValue = "$it".lowercase()
            PaymentType.entries.firstOrNull { v -> "$v".lowercase() == normalizedValue || v == value }
        }
    }
}
