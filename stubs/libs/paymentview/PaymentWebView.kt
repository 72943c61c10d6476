// Stand-in for the payment gateway SDK's payment view (the SDK is not served by any registry);
// written from its caller, features/common/teldator/TeldaTorView_android.kt, which sets the
// clients and loads the payment URL itself.
package paymentview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import java.util.concurrent.atomic.AtomicBoolean
import payment.PaymentCallback
import paymentweb.PaymentJavascriptInterface
import paymentweb.PaymentWebChromeClient
import paymentweb.PaymentWebViewClient

/** Holds the web view in which the gateway's payment page runs. */
class PaymentWebView(context: Context) : FrameLayout(context) {
    lateinit var webView: TransactionWebView
        private set

    /** Builds the view's content: one web view filling it. */
    fun setLayout(context: Context) {
        addView(TransactionWebView(context), LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun initViews() {
        webView = getChildAt(0) as TransactionWebView
    }
}

/**
 * The payment page's web view: the gateway's page needs JavaScript and DOM storage. The View app's
 * APWebView (pl/teldator) is this view with the SDK's popup-window handling.
 */
@SuppressLint("SetJavaScriptEnabled")
open class TransactionWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {
    /** Set once an error of the current payment has been reported; cleared before a payment loads. */
    val c = AtomicBoolean(false)

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** Loads the payment at url; the page's answer and errors go to callback. */
    fun startTransaction(url: String, callback: PaymentCallback) {
        c.set(false)
        webViewClient = PaymentWebViewClient(this, callback)
        webChromeClient = PaymentWebChromeClient(this)
        addJavascriptInterface(PaymentJavascriptInterface(context, callback), "PAYBM_MOBILE")
        loadUrl("$url?VersionSDK=3_9")
    }
}
