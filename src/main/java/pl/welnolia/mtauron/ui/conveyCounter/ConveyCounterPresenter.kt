/*
 * Connects this screen's click streams to their actions and decides which content the view shows.
 * On attach, it subscribes to the view's three click streams and loads the user's electric
 * terminals to pick the empty-contracts view or the main view. Either convey-counter button,
 * unless the account is demo, fetches a web-view token, stores it in token, then fetches the
 * redirect URL and passes URL and token to the view. Every subscription is added to the inherited
 * composite disposable.
 */
package pl.welnolia.mtauron.ui.conveyCounter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.account.UserTokenDto

class ConveyCounterPresenter(private val dataSourceProvider: DataSourceProvider) : BasePresenter<ConveyCounterView>() {

    /**
     * Holds the last non-null token from either token fetch; starts empty and keeps its old value
     * when a fetch fails or returns a null token.
     */
    var token = ""

    /**
     * The view getters return nullable observables, so with no view or a null stream nothing is
     * subscribed; this relies on the view already being attached.
     */
    private fun subscribeToUIEvents() {
        view?.onShowMoreLessClicked()
            ?.subscribe {
                view?.switchShowMoreLess()
            }?.addTo(subscriptionCompositeDisposable)

        view?.onConveyCounterBottomButtonClicked()
            ?.subscribe {
                // Demo accounts get an error and return before any network call or analytics
                // event.
                if (view?.isDemo == true) {
                    view?.showDemoError()
                    return@subscribe
                }

                launchConveyCounterWebViewWithToken()
                view?.addAnalyticsToBottomButton()
            }?.addTo(subscriptionCompositeDisposable)

        view?.onConveyCounterButtonClicked()
            ?.subscribe {
                if (view?.isDemo == true) {
                    view?.showDemoError()
                    return@subscribe
                }

                launchConveyCounterWebViewWithToken()
                view?.addAnalyticsToTopButton()
            }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * On error only finishLoading runs, so neither content view is shown.
     */
    private fun verifyUserContracts() {
        dataSourceProvider.dataSource.getElectricTerminals()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { electricTerminals ->
                    if (electricTerminals.isEmpty()) {
                        view?.apply {
                            showEmptyContractsView()
                            setupActionUrl(dataSourceProvider.dataSource.emptyContractActionUrl)
                        }
                    } else {
                        view?.apply {
                            showConveyCounterView()
                        }
                    }
                },
                {
                    view?.apply {
                        finishLoading()
                    }
                }
            )
            .addTo(subscriptionCompositeDisposable)
    }

    /**
     * The token is passed in so the view receives the same token that started this fetch; if the
     * URL fetch fails, nothing opens.
     */
    private fun getConveyCounterUrl(token: String) {
        dataSourceProvider.dataSource.getConveyCounterRedirectUrl()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { url: String ->
                    view?.goToConveyCounterSite(url, token)
                },
                {
                    // Errors are ignored
                }
            )
            .addTo(subscriptionCompositeDisposable)
    }

    fun getWebViewToken() {
        // subscribeOn still moves the fetch to the io scheduler even though it follows observeOn,
        // and results arrive on the main thread.
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { tokenDto: UserTokenDto ->
                    tokenDto.token?.let { token ->
                        this.token = token
                    }
                },
                {
                    // Errors are ignored; the previous token is kept
                }
            )
            .addTo(subscriptionCompositeDisposable)
    }

    private fun launchConveyCounterWebViewWithToken() {
        dataSourceProvider.dataSource.getWebViewToken()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { tokenDto: UserTokenDto ->
                    tokenDto.token?.let { token ->
                        this.token = token
                        // The URL fetch starts only after a non-null token arrives, so a null
                        // token or a failed token fetch ends the click with no feedback.
                        getConveyCounterUrl(this.token)
                    }
                },
                {
                    // Errors are ignored; the previous token is kept
                }
            )
            .addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: ConveyCounterView) {
        // super.attachView runs first so that view is set before the subscriptions below read it
        // through view?.
        super.attachView(view)
        subscribeToUIEvents()
        verifyUserContracts()
    }
}
