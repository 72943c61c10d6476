/*
 * Lists the three payment history kinds, each tied to one text value that serialization, toString,
 * encode and decode all share.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentHistoryPaymentType(val value: kotlin.String) {
    /**
     * Each serial name equals its constant's value, so the serialized text and toString agree.
     */
    @SerialName("Payment")
    PAYMENT("Payment"),
    @SerialName("Return")
    RETURN("Return"),
    @SerialName("Subtract")
    SUBTRACT("Subtract");

    override fun toString(): kotlin.String = value

    companion object {
        /**
         * Anything that is not a constant of this enum encodes to null.
         */
        fun encode(value: Any?): kotlin.String? = (value as? PaymentHistoryPaymentType)?.toString()

        // Matches the same instance or the value text, ignoring case.
        fun decode(value: Any?): PaymentHistoryPaymentType? {
            val lowercaseValue = value?.toString()?.lowercase()
            // For example, "return" or "RETURN" both give RETURN, while null or unknown text gives
            // null.
            return PaymentHistoryPaymentType.values().firstOrNull { it == value || it.toString().lowercase() == lowercaseValue }
        }
    }
}
