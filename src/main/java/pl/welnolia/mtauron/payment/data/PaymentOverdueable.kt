/*
 * Lets the list helpers ask any payment whether it is overdue.
 */
package pl.welnolia.mtauron.payment.data

interface PaymentOverdueable {
    fun isOverduePayment(): Boolean
}
