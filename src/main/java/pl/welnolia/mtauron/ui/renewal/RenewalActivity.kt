/*
 * Shows the contract renewal screen, logs its display and attaches itself to the injected
 * presenter, which later calls back with the address the check-offers button should open. Only one
 * of the two setters arms the button: one opens the address directly in a web view, the other
 * opens a login address built from a token with the address as the redirect target. Click
 * subscriptions are added to uiSubscriptionComposite, and the presenter is detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.renewal

import android.os.Bundle
import android.widget.Button
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.WebViewConfig
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebView
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebViewWithRedirect

/**
 * Ekran odnowienia umowy.
 */
class RenewalActivity : BaseActivity(), RenewalView {

    val presenter: RenewalPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_renewal)
        logFirebaseEvent(R.string.analyticsRenewContractShowView)
        // Attached after setContentView so the check-offers button already exists when a presenter
        // callback looks it up.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun openRenewalSite() {
        logFirebaseEvent(R.string.analyticsRenewContractClickLinkView)
    }

    override fun setRenewalRedirectUrl(url: String) {
        // If clickWithThrottle yields null, no handler is set and the button does nothing; each
        // call adds a new subscription.
        findViewById<Button>(R.id.contractRenewalViewCheckOffersButton).clickWithThrottle()?.subscribe {
            startUrlIntentInWebView(url)
        }?.addTo(uiSubscriptionComposite)
    }

    override fun setRenewalRedirectUrlWithAuth(url: String, token: String) {
        findViewById<Button>(R.id.contractRenewalViewCheckOffersButton).clickWithThrottle()?.subscribe {
            // The token is appended as-is to the login address, and url is passed as the page to
            // redirect to afterwards.
            startUrlIntentInWebViewWithRedirect(WebViewConfig.MOJ_WELNOLIA_LOGIN_WITH_TOKEN_URL + token, url)
        }?.addTo(uiSubscriptionComposite)
    }
}
