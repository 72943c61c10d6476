/*
 * Lets a payment screen start a real or mocked payment flow.
 */
package pl.welnolia.mtauron.ui.paymentsView

interface PaymentActivity {
    fun startPaymentFromUrl(url: String, hasCustomerCommission: Boolean)
    fun startMockedPayment()
}
