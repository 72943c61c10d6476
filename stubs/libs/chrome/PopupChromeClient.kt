// Stand-in for the payment gateway SDK's chrome client of a window the payment page opens (the SDK
// is not served by any registry); written from its caller, APWebView.openPopupWindow.
package chrome

import android.webkit.WebChromeClient
import android.webkit.WebView
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView

/** The page closing its extra window closes it in the payment view. */
class PopupChromeClient(private val webView: APWebView, @Suppress("unused") private val mode: Int) : WebChromeClient() {
    override fun onCloseWindow(window: WebView) {
        webView.closePopupWindow()
    }
}
