/*
 * Contract that lets a presenter make the web-view screen load a URL.
 */
package pl.welnolia.mtauron.ui.webView

import pl.welnolia.mtauron.base.MvpView

interface WebViewView : MvpView {
    fun openWebViewWithAuth(token : String)
}
