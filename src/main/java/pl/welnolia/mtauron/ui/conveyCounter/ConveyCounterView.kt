/*
 * Lists what ConveyCounterPresenter needs from its screen: click streams, which may be null, the
 * isDemo flag, and calls that switch content and open the convey-counter site.
 */
package pl.welnolia.mtauron.ui.conveyCounter

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView

interface ConveyCounterView : MvpView {
    fun onShowMoreLessClicked(): Observable<Any>?
    fun onConveyCounterButtonClicked(): Observable<Any>?
    fun onConveyCounterBottomButtonClicked(): Observable<Any>?
    fun switchShowMoreLess()
    fun addAnalyticsToTopButton()
    fun addAnalyticsToBottomButton()
    fun finishLoading()
    fun showEmptyContractsView()
    fun showConveyCounterView()
    /**
     * The URL is nullable here, though the presenter only passes the String it fetched.
     */
    fun goToConveyCounterSite(url: String?, token: String)
    val isDemo: Boolean
    fun showDemoError()
    fun setupActionUrl(receivedUrl: String)
}
