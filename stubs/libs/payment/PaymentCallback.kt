// Stand-in for the payment gateway SDK's transaction callback. The SDK is not served by any
// registry; this was written from its one caller (features/common/teldator/TeldaTorView_android.kt).
package payment

import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent
import pl.teldator.autopay.sdk.model.APResult

/** Receives what happens in the payment web view: page events, the gateway's answer, errors. */
interface PaymentCallback {
    fun onEvent(event: APEvent)

    fun onTransactionResult(paymentResult: APResult)

    fun onError(error: APError)
}
