// Stand-in for the payment gateway SDK's chrome client (the SDK is not served by any registry);
// written from its caller, features/common/teldator/TeldaTorView_android.kt.
package paymentweb

import android.webkit.WebChromeClient
import paymentview.TransactionWebView

/** The payment page opens no extra windows, so the platform's default handling is kept. */
class PaymentWebChromeClient(
    @Suppress("unused") private val webView: TransactionWebView,
) : WebChromeClient()
