/*
 * Shows issue categories in one of two modes, managing online or offers, chosen from the intent's
 * "bundle" extra. It implements IssueView for IssuePresenter. init reads the mode and an optional
 * issue id, sets the title and asks the presenter for data. The presenter answers through
 * setIssuesList, the empty views or the consent views. Clicks from IssueCategoryAdapter are
 * throttled and passed to the presenter. The presenter fetches a token and calls back an
 * open…WithToken method, which opens the link behind a login-with-token redirect. A non-zero
 * issueDetailsId holds back in-app notifications until the details dialog for that issue has been
 * shown.
 */
package pl.welnolia.mtauron.ui.issue

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.WebViewConfig
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.agreement.ConsentStatus
import pl.welnolia.mtauron.data.model.inApp.NotificationPlace
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.issue.IssueCategory
import pl.welnolia.mtauron.data.model.issue.IssueViewType
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.inAppNotifications.InAppDialogLauncher
import pl.welnolia.mtauron.ui.issue.issueDetails.IssueDetailsDialog
import pl.welnolia.mtauron.utils.android.logFirebaseEventWithBundle
import pl.welnolia.mtauron.utils.android.logHMSEventWithBundle
import pl.welnolia.mtauron.utils.android.startUrlIntentInBrowser
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebViewWithRedirect
import java.util.concurrent.TimeUnit
import io.reactivex.rxkotlin.addTo

/**
 * Width to height of 16:9, about 1.78.
 */
const val IMAGE_ASPECT_RATIO = 16f / 9f

class IssueActivity : LoadingActivity(), IssueView {

    /**
     * Resolved lazily, so the lookup only works after setContentView in onCreate.
     */
    override val layoutToBlur by lazy { findViewById<FrameLayout>(R.id.issueLayoutContent) }

    /**
     * Resolved through Koin on first access.
     */
    val presenter by inject<IssuePresenter>()
    private val inAppDialogLauncher by inject<InAppDialogLauncher>()

    /**
     * Assigned in init. getViewType or the title and logging branches throw if they run before
     * init.
     */
    private lateinit var issueViewType: IssueViewType
    /**
     * A value of 0 means no particular issue was requested. A positive id suppresses in-app
     * notifications and is handed to presenter.showSingleIssue.
     */
    private var issueDetailsId: Int = 0

    var adapter: IssueCategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_issue)
        // The view is attached before init, so presenter calls started from init can reach this
        // activity.
        presenter.attachView(this)
        init(intent)
    }

    /**
     * The activity is reused with a new intent and the screen is rebuilt. If the new intent has no
     * id extra, issueDetailsId keeps its previous value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        init(intent)
    }

    fun init(intent: Intent?) {

        // The cast is to a non-null type, so a missing extra or bundle makes it throw instead of
        // leaving the mode unset.
        issueViewType = intent?.extras?.getBundle("bundle")
            ?.getSerializable("issueViewType") as IssueViewType

        (intent?.extras?.getBundle("bundle")
            ?.getSerializable("mainActionObjectId") as Int?)?.let { issueDetailsId = it }

        // The title is set before loading starts. Both calls depend on issueViewType having just
        // been assigned.
        setUpTopBarTitle()
        selectIssueViewType()
    }

    override fun onCloseButtonClicked(): Observable<Any> {
        return findViewById<HeaderComponent>(R.id.issueActivityTopBar).closeButtonClickedDisposable
    }

    override fun closeView() {
        finish()
    }

    override fun getViewType(): IssueViewType {
        return issueViewType
    }

    private fun selectIssueViewType() {
        // The manage-online mode loads issues directly. The offer mode first has the presenter
        // check the consent or objection state.
        when (issueViewType) {
            IssueViewType.MANAGE_ONLINE -> {
                presenter.getIssues()
                checkManageOnlineInAppsNotifications()
            }
            IssueViewType.OFFER -> {
                presenter.checkOfferObjection()
                checkOffersInAppsNotifications()
            }
        }
    }

    override fun checkManageOnlineInAppsNotifications() {
        // The check runs only when no issue was requested. For example, with id 42 nothing is
        // fetched until showIssueDetailsDialog resets the id to 0 and the dialog's destroy
        // callback runs this again.
        if (issueDetailsId <= 0)
            inAppDialogLauncher.getInAppNotifications(NotificationPlace.ManageOnline, fragmentManager)
    }

    override fun checkOffersInAppsNotifications() {
        if (issueDetailsId <= 0)
            inAppDialogLauncher.getInAppNotifications(NotificationPlace.Offers, fragmentManager)
    }

    private fun setUpTopBarTitle() {
        when (issueViewType) {
            IssueViewType.MANAGE_ONLINE -> {
                findViewById<HeaderComponent>(R.id.issueActivityTopBar).setTitleText(getString(R.string.manageOnlineText))
            }
            IssueViewType.OFFER -> {
                findViewById<HeaderComponent>(R.id.issueActivityTopBar).setTitleText(getString(R.string.offersText))
            }
        }
    }

    override fun setIssuesList(issues: List<IssueCategory>) {
        findViewById<RecyclerView>(R.id.issuesList).apply {
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // Each call builds a new adapter and adds four more subscriptions to
            // uiSubscriptionComposite. throttleFirst lets the first click through and drops the
            // rest within 500 ms.
            adapter = IssueCategoryAdapter(issueViewType).also { issueListAdapter ->
                issueListAdapter.updateOffers(issues)
                // debounce clicks by 500 ms, subscribe and add the subscription to the UI composite
                issueListAdapter.offerMainButtonClickedObservable
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            presenter.getWebViewTokenMainLink(it)
                        }.addTo(uiSubscriptionComposite)

                issueListAdapter.offerAdditionalButtonClickedObservable
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            presenter.getWebViewTokenAdditionalLink(it)
                        }.addTo(uiSubscriptionComposite)

                issueListAdapter.offerImageClickedObservable
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            presenter.getWebViewTokenImageLink(it)
                        }.addTo(uiSubscriptionComposite)

                // A click on a row's title, description, image, icon or "show more" arrives here
                // and opens the details dialog.
                issueListAdapter.issueDetailsObservable
                        .throttleFirst(500L, TimeUnit.MILLISECONDS)
                        .subscribe {
                            showIssueDetailsDialog(it)
                        }.addTo(uiSubscriptionComposite)
            }
        }
        // The list is shown before the presenter is asked for the requested issue. The id passed
        // may be 0.
        showMainView()
        presenter.showSingleIssue(issueDetailsId)
    }

    /**
     * The dialog's buttons go through the same presenter token calls as the list buttons. When the
     * dialog is destroyed, in-app notifications for the current mode are checked. The id is reset
     * before show, so that check is no longer blocked by it.
     */
    override fun showIssueDetailsDialog(issue: Issue) {
        val issueDetailsDialog = IssueDetailsDialog()
        issueDetailsDialog.apply {
            this.setIssueDetails(issue)
            this.setOnClickActions(
                { presenter.getWebViewTokenMainLink(issue) },
                { presenter.getWebViewTokenAdditionalLink(issue) },
                { presenter.getWebViewTokenImageLink(issue) }
            )
        }
        if (issueViewType == IssueViewType.OFFER) {
            issueDetailsDialog.setOnDestroy { checkOffersInAppsNotifications() }
        } else {
            issueDetailsDialog.setOnDestroy { checkManageOnlineInAppsNotifications() }
        }
        issueDetailsId = 0
        issueDetailsDialog.show(fragmentManager, null)
    }

    /**
     * The issue list and the empty-offers layout are always hidden here. With Granted both consent
     * layouts are hidden too, so none of the views this method touches stays visible.
     */
    override fun showNoConsentView(consentStatus: ConsentStatus) {

        findViewById<ConstraintLayout>(R.id.issuesLayout).setGone()

        when (consentStatus) {
            ConsentStatus.NoInformation -> {
                findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).show()
                findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).setGone()
            }
            ConsentStatus.Granted -> {
                findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).setGone()
                findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).setGone()
            }
            ConsentStatus.Revoked -> {
                findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).setGone()
                findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).show()
            }
        }
        findViewById<ConstraintLayout>(R.id.emptyOffersLayout).setGone()
    }

    /**
     * Only the offers empty layout is shown. The manage-online empty layout is left as it was.
     */
    override fun showEmptyOffersList() {
        findViewById<ConstraintLayout>(R.id.emptyOffersLayout).show()
        findViewById<ConstraintLayout>(R.id.issuesLayout).setGone()
        findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).setGone()
        findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).setGone()
    }

    /**
     * Only the manage-online empty layout is shown. The offers empty layout is left as it was.
     */
    override fun showEmptyManageOnlineList() {
        findViewById<ConstraintLayout>(R.id.emptyManageOnlineLayout).show()
        findViewById<ConstraintLayout>(R.id.issuesLayout).setGone()
        findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).setGone()
        findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).setGone()
    }

    /**
     * Hides every empty and consent layout and shows the list. setIssuesList calls this after
     * building the adapter.
     */
    override fun showMainView() {
        findViewById<ConstraintLayout>(R.id.emptyOffersLayout).setGone()
        findViewById<ConstraintLayout>(R.id.emptyManageOnlineLayout).setGone()
        findViewById<ConstraintLayout>(R.id.noInfoConsentOffersLayout).setGone()
        findViewById<ConstraintLayout>(R.id.revokedConsentOffersLayout).setGone()
        findViewById<ConstraintLayout>(R.id.issuesLayout).show()
    }

    /**
     * Opens a send chooser with a fixed recipient, subject and body.
     */
    override fun openEmail() {
        Intent(Intent.ACTION_SEND).apply {
            type = "plain/text"
            putExtra(Intent.EXTRA_EMAIL, arrayOf("data.requests@company.example"))
            putExtra(Intent.EXTRA_SUBJECT, "Temat wiadomości")
            putExtra(Intent.EXTRA_TEXT, "Treść wiadomości")
        }.also {
            startActivity(Intent.createChooser(it, ""))
        }
    }

    /**
     * Opens the link and logs only when the issue has an image link. The token version below logs
     * in every case.
     */
    override fun openImageLink(issue: Issue) {
        if (issue.imageClickLink != null) {
            openLinkInBrowser(issue.imageClickLink)
            logOpenIssueLink(issue)
        }
    }

    /**
     * The token is appended to the login URL and the image link is passed as the redirect target.
     */
    override fun openImageLinkWithToken(issue: Issue, token: String) {
        if (issue.imageClickLink != null) {
            issue.imageClickLink?.let { startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, it) }
        }
        logOpenIssueLink(issue)
    }

    /**
     * A null main link opens nothing, because openLinkInBrowser skips null, but the event is still
     * logged.
     */
    override fun openMainLink(issue: Issue) {
        openLinkInBrowser(issue.mainLink?.link)
        logOpenIssueLink(issue)
    }

    override fun openMainLinkWithToken(issue: Issue, token: String) {
        if (issue.mainLink != null) {
            issue.mainLink?.link?.let { startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, it) }
        }
        logOpenIssueLink(issue)
    }

    /**
     * The log uses the offer analytics keys whatever the view type is.
     */
    override fun openAdditionalLink(offer: Issue) {
        openLinkInBrowser(offer.additionalLink?.link)
        logOpenAdditionalLink(offer)
    }

    /**
     * As with the main link, the event is logged even when the issue has no additional link.
     */
    override fun openAdditionalLinkWithToken(offer: Issue, token: String) {
        if (offer.additionalLink != null) {
            offer.additionalLink?.link?.let { startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, it) }
        }
        logOpenAdditionalLink(offer)
    }

    /**
     * The same login-with-token redirect, for any URL the presenter supplies.
     */
    override fun openWebViewWithToken(url: String, token: String) = startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, url)

    override fun openLinkInBrowser(url: String?) {
        url?.let { startUrlIntentInBrowser(it) }
    }

    /**
     * The same bundle is sent to both Firebase and HMS. The parameter key and the event name
     * depend on the view type, and the value is the issue id as text.
     */
    private fun logOpenIssueLink(issue: Issue) {
        when (issueViewType) {
            IssueViewType.OFFER -> {
                Bundle().also { bundle ->
                    bundle.putString(getString(R.string.analyticsChosenOfferAction), issue.id.toString())
                    logFirebaseEventWithBundle(R.string.analyticsOpenChosenOffer, bundle)
                }
                Bundle().also { bundle ->
                    bundle.putString(getString(R.string.analyticsChosenOfferAction), issue.id.toString())
                    logHMSEventWithBundle(R.string.analyticsOpenChosenOffer, bundle)
                }
            }
            IssueViewType.MANAGE_ONLINE -> {
                Bundle().also { bundle ->
                    bundle.putString(getString(R.string.analyticsChosenManageOnlineAction), issue.id.toString())
                    logFirebaseEventWithBundle(R.string.analyticsOpenChosenManageOnline, bundle)
                }
                Bundle().also { bundle ->
                    bundle.putString(getString(R.string.analyticsChosenManageOnlineAction), issue.id.toString())
                    logHMSEventWithBundle(R.string.analyticsOpenChosenManageOnline, bundle)
                }
            }
        }
    }

    /**
     * Unlike logOpenIssueLink, this does not branch on the view type. It always uses the offer key
     * and the additional-link event.
     */
    private fun logOpenAdditionalLink(issue: Issue) {
        Bundle().also { bundle ->
            bundle.putString(getString(R.string.analyticsChosenOfferAction), issue.id.toString())
            logFirebaseEventWithBundle(R.string.analyticsOpenAdditionalLinkChosenOffer, bundle)
        }
        Bundle().also { bundle ->
            bundle.putString(getString(R.string.analyticsChosenOfferAction), issue.id.toString())
            logHMSEventWithBundle(R.string.analyticsOpenAdditionalLinkChosenOffer, bundle)
        }
    }
}
