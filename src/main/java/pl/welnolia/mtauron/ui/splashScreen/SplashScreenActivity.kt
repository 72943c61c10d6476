/*
 * Startup screen that looks for a dynamic link in the launching intent and then hands the choice
 * of next screen to SplashScreenPresenter. onCreate attaches the presenter, records the platform
 * type and starts the link lookup. When the lookup finishes, whether it succeeded or failed, it
 * calls presenter.redirectUser. The presenter first calls redirectUserWithDynamicLink, which reads
 * deepLinkNavigation set by the success listener. Only when that returns null does the presenter
 * choose between the notification-driven login path and the landing screen.
 */
package pl.welnolia.mtauron.ui.splashScreen

import android.os.Bundle

import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.app.DeepLinksConfiguration
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.DeepLinkNavigation
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.utils.PlatformTypeUtils

class SplashScreenActivity: BaseActivity(), SplashScreenView {
    private val presenter: SplashScreenPresenter by inject()

    /**
     * Stays null unless a dynamic link was resolved, and redirectUserWithDynamicLink's null result
     * depends on that.
     */
    private var deepLinkNavigation: DeepLinkNavigation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        // Records the Play services availability code before handleDynamicLink starts, so it is
        // set before any redirect.
        PlatformTypeUtils.setPlatformType(GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this))
        handleDynamicLink()
    }

    /**
     * Builds on a copy of the intent extras, or an empty Bundle, and rewrites the notification
     * keys. A string extra that is missing is stored as null.
     */
    private fun getNotificationBundle(): Bundle {
        val data = intent.extras ?: Bundle()
        data.putString(
            "mainActionLinkNotificationPlace",
            intent.getStringExtra("mainActionLinkNotificationPlace")
        )
        data.putString(
            "mainActionLinkActionType",
            intent.getStringExtra("mainActionLinkActionType")
        )
        data.putString(
            "mainActionLinkUrl",
            intent.getStringExtra("mainActionLinkUrl")
        )
        // The object id arrives as a string and is stored as an Int. For example, "42" becomes 42
        // and a missing extra becomes -1; a non-numeric string makes toInt throw.
        val mainActionObjectId = intent.getStringExtra("mainActionObjectId")?.toInt() ?: -1
        data.putInt(
            "mainActionObjectId",
            mainActionObjectId
        )
        data.putString(
            "notificationId",
            intent.getStringExtra("notificationId")
        )
        return data
    }

    private fun handleDynamicLink() {
        // The success and failure listeners are bound to this activity and are dropped when it
        // stops. The completion listener is not bound and runs after either outcome, so the user
        // is always redirected.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(this@SplashScreenActivity.intent)
            .addOnSuccessListener(this@SplashScreenActivity) { pendingDynamicLinkData ->
                pendingDynamicLinkData?.let { pendingLinkData ->
                    pendingLinkData.link?.let { pendingLink ->
                        deepLinkNavigation = DeepLinksConfiguration.getDeepLinkNavigationForUrl(pendingLink.toString())
                    }
                }
            }
            .addOnFailureListener(this@SplashScreenActivity) { e -> e.printStackTrace() }
            .addOnCompleteListener { presenter.redirectUser() }
    }

    /**
     * Returns Unit once a deep-link activity has been shown and null when no link was resolved;
     * the presenter's elvis operator relies on that null.
     */
    override fun redirectUserWithDynamicLink() = deepLinkNavigation?.let {
        showActivityWithDeepLinkNavigation(it.deepLinkActivityClassName, false)
    }

    override fun startActivityWithNotificationData() {
        // A configured PIN leads to PinFastLoginActivity, otherwise to LoginActivity; both get the
        // same notification bundle.
        if (userSession.isPinConfigured()) {
            showActivityWithNotificationBundle(PinFastLoginActivity::class.java, false, getNotificationBundle())
        } else {
            showActivityWithNotificationBundle(LoginActivity::class.java, false, getNotificationBundle())
        }
    }

    override fun startLandingScreen() {
        showActivity(LandingScreenActivity::class.java)
        // Finishing removes the splash screen, so Back from the landing screen does not return to
        // it.
        finish()
    }

}
