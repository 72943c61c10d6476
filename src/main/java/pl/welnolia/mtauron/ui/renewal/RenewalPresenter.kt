package pl.welnolia.mtauron.ui.renewal

import be.a
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.DataSourceProvider

class RenewalPresenter(val dataSourceProvider: DataSourceProvider) : BasePresenter<RenewalView>() {

    /**
     * Empty until a non-null token arrives.
     */
    var token = ""
    private fun prepareRedirectUrl() {
        dataSourceProvider.dataSource.renewalUrl
                .v(ce.a_2.b())
                .p(qd.a_2.a())
                .t({ view?.setRenewalRedirectUrl(it) }, {})
                .a(subscriptionCompositeDisposable)
    }

    private fun prepareRedirectUrlWithToken() {
        dataSourceProvider.dataSource.renewalUrl
                .v(ce.a_2.b())
                .p(qd.a_2.a())
                .t({ view?.setRenewalRedirectUrlWithAuth(it, token) }, {})
                .a(subscriptionCompositeDisposable)
    }

    fun getWebViewToken() {
        dataSourceProvider.dataSource.getWebViewToken()
                .p(qd.a_2.a())
                .v(ce.a_2.b())
                .t({
                    it.token?.let {
                        // Stored before prepareRedirectUrlWithToken runs, because that method
                        // reads this field instead of taking the token as an argument.
                        token = it
                        prepareRedirectUrlWithToken()
                    } ?: run {
                        prepareRedirectUrl()
                    }
                }, {
                    prepareRedirectUrl()
                })
                .a(subscriptionCompositeDisposable)
    }

    override fun attachView(view: RenewalView) {
        super.attachView(view)
        getWebViewToken()
    }
}
