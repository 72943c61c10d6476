// Stand-in for the payment gateway SDK's web view client (the SDK is not served by any registry);
// written from its caller, features/common/teldator/TeldaTorView_android.kt.
package paymentweb

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import payment.PaymentCallback
import paymentview.TransactionWebView
import pl.teldator.autopay.sdk.model.APError
import pl.teldator.autopay.sdk.model.APEvent

/** Keeps the payment pages in the web view and reports loaded pages and a failed page load. */
class PaymentWebViewClient(
    private val webView: TransactionWebView,
    private val callback: PaymentCallback,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageFinished(view: WebView, url: String?) {
        callback.onEvent(APEvent(url))
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Only the page itself counts, not its images or scripts; one error is reported per payment.
        if (request.isForMainFrame && webView.c.compareAndSet(false, true)) {
            callback.onError(APError(error.description?.toString()))
        }
    }
}
