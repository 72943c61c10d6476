/*
 * Contract for the issue screen's view, which reports close clicks, tells its view type, fills the
 * category list, shows empty or consent states and opens links in a browser, email or a web view.
 */
package pl.welnolia.mtauron.ui.issue

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.agreement.ConsentStatus
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.issue.IssueCategory
import pl.welnolia.mtauron.data.model.issue.IssueViewType

interface IssueView : MvpView {
    fun onCloseButtonClicked(): Observable<Any>

    fun openLinkInBrowser(url: String?)

    fun closeView()

    fun openWebViewWithToken(url: String, jwt: String)

    fun openEmail()

    fun showMainView()

    /**
     * Nullable, so callers must handle a screen that has no type set.
     */
    fun getViewType(): IssueViewType?

    fun showNoConsentView(consentStatus: ConsentStatus)

    fun showEmptyOffersList()

    fun showEmptyManageOnlineList()

    fun openMainLink(issue: Issue)

    /**
     * Each opener that takes a jwt pairs with a plain opener and carries a token together with the
     * issue's link.
     */
    fun openMainLinkWithToken(issue: Issue, jwt: String)

    fun openAdditionalLink(issue: Issue)

    fun openAdditionalLinkWithToken(issue: Issue, jwt: String)

    fun openImageLink(issue: Issue)

    fun openImageLinkWithToken(issue: Issue, jwt: String)

    fun checkOffersInAppsNotifications()

    fun setIssuesList(issues: List<IssueCategory>)

    fun checkManageOnlineInAppsNotifications()

    fun showIssueDetailsDialog(issue: Issue)
}
