/*
 * Status queries that the list helpers in PaymentUtils combine with any.
 */
package pl.welnolia.mtauron.payment.data

interface PaymentStatusable {
    fun isAnyCurrentNotPaid(): Boolean
    fun isPaymentEnable(): Boolean
    fun isPaymentCheckable(): Boolean
}
