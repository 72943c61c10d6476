/*
 * Base for payment items that carries a mutable checked flag, true by default.
 */
package pl.welnolia.mtauron.payment.data

abstract class PaymentSelectable(
    var isPaymentChecked: Boolean = true
)
