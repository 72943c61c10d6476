/*
 * Kinds of archived payment, each tagged with a string value that can be looked up to get a string
 * resource id.
 */
package pl.welnolia.mtauron.ui.paymentArchive.data

import pl.welnolia.mtauron.R

enum class PaymentType(val value: String) {
    PAYMENT("Payment"),
    RETURN("Return"),
    SUBTRACT("Subtract");

    companion object {
        fun getResourceIdForValue(value: String): Int {
            return when (fromValue(value)) {
                PAYMENT -> R.string.paymentType
                RETURN -> R.string.correctionText
                SUBTRACT -> R.string.returnType
            }
        }
        /**
         * A string that matches no constant's value, such as "Refund", resolves to PAYMENT.
         */
        private fun fromValue(value: String) = map.getOrElse(value) { PAYMENT }
        private val map = values().associateBy(PaymentType::value)
    }
}
