/*
 * Selects how PaymentActivity starts: by loading a payment URL or by running the SDK transaction.
 */
package pl.welnolia.mtauron.ui.payment

enum class PaymentStartType {
    mock,
    url
}
