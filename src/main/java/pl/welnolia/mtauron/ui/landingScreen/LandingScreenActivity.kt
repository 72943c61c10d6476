/*
 * Runs the landing screen: it shows a randomly chosen animation, three entry buttons and a
 * floating helpdesk menu. On creation the activity attaches itself to the injected presenter. The
 * presenter then subscribes to the button click streams exposed here and calls back into the open
 * methods to navigate. The helpdesk menu items are wired inside the activity itself, and most of
 * them log an analytics event before opening their screen.
 */
package pl.welnolia.mtauron.ui.landingScreen

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.Observable
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.helpdesk.HelpdeskView
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.ui.registration.RegistrationIntroActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebView

class LandingScreenActivity : BaseActivity(), LandingScreenView, HelpdeskView {

    /**
     * Koin resolves the presenter lazily on first access, which is the attachView call in
     * onCreate.
     */
    val presenter: LandingScreenPresenter by inject()

    override fun onBackPressed() {
        // Finishes this activity together with the activities below it in the task that share its
        // affinity, so back leaves the app instead of returning to an earlier screen.
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_landing_screen)
        // attachView subscribes to the button streams at once, so the layout must be set before
        // this call. setRandomAnimation goes through the attached view, so it must come after.
        presenter.attachView(this)
        presenter.setRandomAnimation()
        setHelpdeskListener()
        setupVersionText()
    }

    override fun onResume() {
        super.onResume()
        // Hides the helpdesk menu each time the screen returns to the foreground, for example
        // after coming back from one of the helpdesk screens.
        findViewById<HelpdeskComponent>(R.id.floatingMenu).hideHelpdeskNoAnimation()
    }

    private fun setupVersionText() {
        // The text is a leading space, then the short version label, then a fixed version literal.
        findViewById<TextView>(R.id.loginViewAppVersion).text = " ${getString(R.string.versionShort)}2.3.0"
    }

    override fun openDemoVersion() {
        logFirebaseEvent(R.string.analyticsClickEnterDemoButton)
        (application as? MWelnoliaApplication)?.isDemo = true
        showActivity(MainActivity::class.java)
    }

    override fun openHelpdeskPhone() {
        logFirebaseEvent(R.string.analyticsOpenHelpfulPhoneNumbersAction)
        showActivityWithAnimation(HelpdeskPhonesActivity::class.java)
    }

    override fun openLoginView() {
        showActivity(LoginActivity::class.java)
    }

    override fun openOrderCallActivity() {
        logFirebaseEvent(R.string.analyticsOpenOrderFastCallView)
        val bundle = Bundle()
        // The flag is false because this screen is reached without a logged-in user.
        bundle.putBoolean("isAuthorized", false)
        showActivityWithAnimation(OrderCallActivity::class.java, bundle)
    }

    override fun openPOKWebView() {
        logFirebaseEvent(R.string.analyticsOpenPokViewAction)
        // The URL comes from the presenter's data source and is not fixed here.
        startUrlIntentInWebView(presenter.getOpenPOKWebViewUrl())
    }

    override fun openPinLoginView() {
        showActivity(PinFastLoginActivity::class.java)
    }

    override fun openRegisterIntroView() {
        showActivity(RegistrationIntroActivity::class.java)
    }

    /**
     * The menu's phone, POK and fast call options each route to the matching open method, so the
     * analytics logging stays in one place.
     */
    override fun setHelpdeskListener() {
        findViewById<HelpdeskComponent>(R.id.floatingMenu).setPhoneListener { openHelpdeskPhone() }
        findViewById<HelpdeskComponent>(R.id.floatingMenu).setPokListener { openPOKWebView() }
        findViewById<HelpdeskComponent>(R.id.floatingMenu).setFastCallListener { openOrderCallActivity() }
    }

    override fun showLandingScreenAnimation(animationFile: String) {
        findViewById<LottieAnimationView>(R.id.firstViewAnimation).setAnimation(animationFile)
    }

    /**
     * The button is looked up at call time, and the presenter calls this once per attach.
     */
    override fun startDemoVersionViewClickObservable(): Observable<Any> =
        findViewById<Button>(R.id.firstViewDemoButton).clickWithThrottle()

    override fun startLoginViewClickObservable(): Observable<Any> =
        findViewById<Button>(R.id.firstViewLoginButton).clickWithThrottle()

    override fun startRegisterViewClickObservable(): Observable<Any> =
        findViewById<Button>(R.id.firstViewCreateAccountButton).clickWithThrottle()
}
