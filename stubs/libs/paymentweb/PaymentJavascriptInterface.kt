// Stand-in for the payment gateway SDK's JavaScript bridge (the SDK is not served by any
// registry); written from its caller, features/common/teldator/TeldaTorView_android.kt, which
// registers it as "PAYBM_MOBILE". The gateway's page reports its answer by calling
// PAYBM_MOBILE.transactionResult(status) with one of the APResultEnum names (e.g. "FAILURE").
package paymentweb

import android.content.Context
import android.os.Handler
import android.webkit.JavascriptInterface
import payment.PaymentCallback
import pl.teldator.autopay.sdk.model.APResult
import pl.teldator.autopay.sdk.model.enums.APResultEnum

class PaymentJavascriptInterface(
    context: Context,
    private val callback: PaymentCallback,
) {
    private val mainHandler = Handler(context.mainLooper)

    /** Called by the page on the bridge's thread; the answer is handed on on the main thread. */
    @JavascriptInterface
    fun transactionResult(status: String?) {
        val result = APResultEnum.entries.firstOrNull { it.name == status }
        mainHandler.post { callback.onTransactionResult(APResult(result)) }
    }
}
