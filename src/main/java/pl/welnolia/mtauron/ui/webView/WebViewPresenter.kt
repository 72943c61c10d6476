/*
 * Presenter for the web-view screen; attachView only defers to BasePresenter.
 */
package pl.welnolia.mtauron.ui.webView

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class WebViewPresenter(private val dataSourceProvider: DataSourceProvider) :
    BasePresenter<WebViewView>() {
    override fun attachView(view: WebViewView) {
        super.attachView(view)
    }
}
