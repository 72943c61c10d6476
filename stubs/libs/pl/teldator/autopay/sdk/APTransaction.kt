// Stand-in for the payment gateway SDK's transaction starter (the SDK is not served by any
// registry); written from its caller, the View app's PaymentActivity (a mock payment).
package pl.teldator.autopay.sdk

import payment.PaymentCallback
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.transaction.APTransactionData
import pl.teldator.autopay.sdk.views.transaction.APTransactionView

/** Starts a transaction for the configured service in a payment view. */
class APTransaction(private val config: APConfig) {
    /**
     * The gateway's stand-in page (stubs/server) serves only the transactions the app's backend
     * started, so one the SDK would start itself fails as a page that can't be had.
     */
    @Suppress("UNUSED_PARAMETER")
    fun start(callback: PaymentCallback, transactionData: APTransactionData, view: APTransactionView) {
        callback.onError(APError("No gateway for service ${config.serviceId}"))
    }
}
