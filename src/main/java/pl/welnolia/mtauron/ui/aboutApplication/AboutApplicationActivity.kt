/*
 * Screen with app-info actions: opening version details, removing the account through a web view,
 * and clearing data with logout. The presenter is attached to this view in onCreate. The view
 * exposes each button's clicks as an Observable and offers the navigation and dialog actions as
 * callbacks. In demo mode, account removal and the logout dialog only push the demo error code
 * into the application's global error subject. Confirming the dialog logs an analytics event and
 * asks the presenter for a hard logout.
 */
package pl.welnolia.mtauron.ui.aboutApplication

import android.content.Intent
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_about_application.*
import com.google.firebase.Firebase
import com.google.firebase.installations.installations
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.DemoConfig
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.ui.aboutApplication.applicationVersion.ApplicationVersionActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.webView.WebViewActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class AboutApplicationActivity : BaseActivity(), AboutApplicationView {

    private val presenter: AboutApplicationPresenter by inject()

    private val confirmationDialog: ConfirmationDialog by inject()

    /**
     * Goes to the landing screen and finishes this activity so it is not left on the back stack.
     */
    public override fun logoutView() {
        showActivity(LandingScreenActivity::class.java, false)
        finish()
    }

    override fun openRemoveAccountWebView(removeAccountUrl: String) {
        if ((application as MWelnoliaApplication).isDemo) {
            (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
        } else {
            val intent = Intent(this, WebViewActivity::class.java)
            // The URL reaches WebViewActivity as the "webViewKey" extra.
            intent.putExtra("webViewKey", removeAccountUrl)
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_application)
        // Attached after setContentView, since the click methods look up views from the inflated
        // layout.
        presenter.attachView(this)
    }

    override fun showVersionInformationView() = showActivity(ApplicationVersionActivity::class.java)

    /**
     * Version and remove-account clicks are passed on unthrottled, while the logout button goes
     * through clickWithThrottle.
     */
    override fun versionInformationClicked(): Observable<Any> = RxView.clicks(activityAboutApplicationVersion)

    override fun removeAccountClicked(): Observable<Any> = RxView.clicks(activityAboutApplicationRemoveAccount)

    override fun clearDataClicked(): Observable<Any> = activityAboutApplicationLogout.clickWithThrottle()

    override fun showConfirmationDialog() {
        if ((application as MWelnoliaApplication).isDemo) {
            (application as MWelnoliaApplication).globalErrorSubject.onNext(DemoConfig.DEMO_ERROR_CODE)
        } else {
            // The lambda runs on confirmation; the animation and texts are set after show is
            // called.
            confirmationDialog.show(fragmentManager, { logout() })
            confirmationDialog.setAnimation(LOGOUT_FILE_NAME_ANIMATION)
            confirmationDialog.setDialogText(getString(R.string.popUpAfterLogoutAndForgetInfo), getString(R.string.popUpAfterLogoutAndForgetTitle), getString(R.string.cancelButtonText))
        }
    }

    private fun logout() {
        logFirebaseEvent(R.string.analyticsCleanAndLogoutAction)
        presenter.hardLogoutUser()
    }

    override fun removeFirebaseInstance() {
        // Removes the Firebase instance of this installation
        Firebase.installations.delete()
    }

    companion object {
        const val LOGOUT_FILE_NAME_ANIMATION = "logoutAnimation.json"
    }
}
