/*
 * Whether a payment is current or overdue, each with a lowercase string form.
 */
package pl.welnolia.mtauron.payment.data

enum class PaymentType(val type: String) {
    Current(type = "current"), Overdue(type = "overdue")
}
