/*
 * Gets a web view token and then the renewal address, both on the io scheduler, and hands the
 * result to the view on the main thread. A non-null token leads to setRenewalRedirectUrlWithAuth.
 * A null token or a failed token request falls back to setRenewalRedirectUrl. The chain starts
 * from attachView, and all subscriptions are added to subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.renewal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class RenewalPresenter(val dataSourceProvider: DataSourceProvider) : BasePresenter<RenewalView>() {

    /**
     * Stays empty until a non-null token arrives, and is stored before prepareRedirectUrlWithToken
     * reads it.
     */
    var token = ""
    private fun prepareRedirectUrl() {
        // The error handler is empty, so if fetching the address fails the view is never called.
        dataSourceProvider.dataSource.getRenewalUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.setRenewalRedirectUrl(it) }, {})
                .addTo(subscriptionCompositeDisposable)
    }

    private fun prepareRedirectUrlWithToken() {
        dataSourceProvider.dataSource.getRenewalUrl()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view?.setRenewalRedirectUrlWithAuth(it, token) }, {})
                .addTo(subscriptionCompositeDisposable)
    }

    /**
     * For example, a response with token "t" leads to the authenticated setter with "t". A null
     * token or a request error calls prepareRedirectUrl. In both cases the address is fetched only
     * after the token step has finished.
     */
    fun getWebViewToken() {
        dataSourceProvider.dataSource.getWebViewToken()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    it.token?.let {
                        token = it
                        prepareRedirectUrlWithToken()
                    } ?: run {
                        prepareRedirectUrl()
                    }
                }, {
                    prepareRedirectUrl()
                })
                .addTo(subscriptionCompositeDisposable)
    }

    override fun attachView(view: RenewalView) {
        super.attachView(view)
        // Each attach starts the whole token-then-address chain again.
        getWebViewToken()
    }
}
