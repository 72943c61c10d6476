/*
 * Payment states, each with a string equal to its constant name.
 */
package pl.welnolia.mtauron.payment.data

enum class PaymentStatus(val type: String) {
    NotPaid(type = "NotPaid"),
    InProgress(type = "InProgress"),
    Pending(type = "Pending"),
    Completed(type = "Completed")
}
