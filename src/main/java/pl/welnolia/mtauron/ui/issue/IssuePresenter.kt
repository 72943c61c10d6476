/*
 * Loads issue lists and single issues from the data source on the IO scheduler and passes results
 * to the attached view on the Android main thread. The view type reported by the view decides
 * which endpoint getIssues and showSingleIssue use. checkOfferObjection gates getIssues on
 * marketing consent, and the token methods fetch a web-view token before asking the view to open a
 * link. Every subscription goes into the composite disposable inherited from BasePresenter.
 */
package pl.welnolia.mtauron.ui.issue

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.agreement.ConsentStatus
import pl.welnolia.mtauron.data.model.issue.Issue
import pl.welnolia.mtauron.data.model.issue.IssueViewType

/**
 * The data source is read from the provider on each call rather than kept in a field, so each
 * request uses whatever the provider returns at that moment.
 */
class IssuePresenter(private val dataSourceProvider: DataSourceProvider) : BasePresenter<IssueView>() {

    override fun attachView(view: IssueView) {
        super.attachView(view)
        // If view is null here, the safe-call chain yields null and no close subscription is
        // added.
        subscribeToUIEvents()
    }

    private fun subscribeToUIEvents() {
        view?.onCloseButtonClicked()
            ?.subscribe {
                view?.closeView()
            }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * Only ConsentStatus.Granted leads on to getIssues. Any other status is passed to the view
     * unchanged. A failed check shows the empty offers state, whatever the view type.
     */
    fun checkOfferObjection() {
        dataSourceProvider.dataSource.checkForMarketingObjection()
            .subscribeOn(Schedulers.io())
            // Always observe on the UI thread.
            .observeOn(AndroidSchedulers.mainThread())

            .subscribe(
                { response ->
                    if (response.consentStatus != ConsentStatus.Granted) {
                        view?.showNoConsentView(response.consentStatus)
                    } else {
                        getIssues()
                    }

                },
                {
                    view?.showEmptyOffersList()
                }

            ).addTo(subscriptionCompositeDisposable)
    }

    fun getIssues() {
        // A null view or an unhandled view type falls to the else branch, so no request is made.
        when (view?.getViewType()) {
            IssueViewType.OFFER -> {
                // The DTO-to-model mapping sits after observeOn, so it runs on the main thread.
                dataSourceProvider.dataSource.getOffers()
                    .subscribeOn(Schedulers.io())
                    // Always observe on the UI thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.map { dto -> dto.toIssueCategoryModel() }.toMutableList() }
                    .subscribe(
                        {
                            // An empty result and a failed request, handled below, both end in the
                            // same empty-offers call, so the view cannot tell them apart.
                            if (it.isEmpty())
                                view?.showEmptyOffersList()
                            else view?.setIssuesList(it)
                        },
                        {
                            view?.showEmptyOffersList()
                        }
                    )
                    .addTo(subscriptionCompositeDisposable)
            }
            // This mirrors the OFFER branch but uses the manage-online endpoint and its own empty
            // state.
            IssueViewType.MANAGE_ONLINE -> {
                dataSourceProvider.dataSource.getManageOnlineIssues()
                    .subscribeOn(Schedulers.io())
                    // Always observe on the UI thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.map { dto -> dto.toIssueCategoryModel() }.toMutableList() }
                    .subscribe(
                        {
                            if (it.isEmpty())
                                view?.showEmptyManageOnlineList()
                            else view?.setIssuesList(it)
                        },
                        {
                            view?.showEmptyManageOnlineList()
                        }
                    )
                    .addTo(subscriptionCompositeDisposable)
            }
            else -> {
            } // no-op
        }

    }

    /**
     * subscribeOn still moves the request to the IO scheduler even though it comes after
     * observeOn, and results arrive on the main thread. A null token opens nothing, and errors are
     * ignored, so the view gets no callback either way.
     */
    fun getWebViewTokenAdditionalLink(issue: Issue) {
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                token.token?.let { token -> view?.openAdditionalLinkWithToken(issue, token) }
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }


    /**
     * This works like getWebViewTokenAdditionalLink but opens the issue's image link.
     */
    fun getWebViewTokenImageLink(issue: Issue) {
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                token.token?.let { token -> view?.openImageLinkWithToken(issue, token) }
            }, { })
            .addTo(subscriptionCompositeDisposable)

    }


    /**
     * This works like getWebViewTokenAdditionalLink but opens the issue's main link.
     */
    fun getWebViewTokenMainLink(issue: Issue) {
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                token.token?.let { token -> view?.openMainLinkWithToken(issue, token) }
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * This takes a plain URL instead of an Issue. A null token or an error leaves the web view
     * unopened.
     */
    fun launchWebviewWithToken(url: String) {
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ token ->
                token.token?.let { token -> view?.openWebViewWithToken(url, token) }
            }, { })
            .addTo(subscriptionCompositeDisposable)
    }

    fun showSingleIssue(id: Int) {
        // An id of 0 makes the call a no-op.
        if (id != 0) {
            // Any type other than OFFER, including a null view, takes the manage-online branch.
            if (view?.getViewType() == IssueViewType.OFFER) {
                this.dataSourceProvider.dataSource.getSingleOffer(id)
                    .subscribeOn(Schedulers.io())
                    // Always observe on the UI thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.showIssueDetailsDialog(it.toOffer())

                        },
                        {

                        }

                    )
                    .addTo(subscriptionCompositeDisposable)
            } else {
                // Both branches convert the result with toOffer before showing it. Errors are
                // ignored, so no dialog appears.
                this.dataSourceProvider.dataSource.getSingleManageOnline(id)
                    .subscribeOn(Schedulers.io())
                    // Always observe on the UI thread.
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            view?.showIssueDetailsDialog(it.toOffer())

                        },
                        {

                        }

                    )
                    .addTo(subscriptionCompositeDisposable)
            }
        }
    }
}
