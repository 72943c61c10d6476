/*
 * Login screen that wires the email/password form, throttled button streams and the helpdesk menu
 * to an injected presenter, which drives it back through the view callbacks. Fast login is either
 * a PIN screen or fingerprint authentication through FingerprintManager on API 23 and above. At
 * creation it may start fingerprint login on its own, unless the session says a full login is
 * required. Once the fingerprint is accepted, the presenter checks agreements. If any are pending,
 * AgreementActivity runs for a result, and that result goes back to the presenter before
 * onLoginSuccess or onLoginError.
 */
package pl.welnolia.mtauron.ui.login

import android.content.Context
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.app.KeyguardManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.activity_login.*

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity.FieldType
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.fingerprint.CipherManager
import pl.welnolia.mtauron.fingerprint.FingerprintHandler
import pl.welnolia.mtauron.fingerprint.KeyGeneratorManager
import pl.welnolia.mtauron.helpdesk.HelpdeskView
import pl.welnolia.mtauron.ui.agreement.AgreementActivity
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginActivity
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordActivity
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.utils.FocusChange
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.utils.android.startUrlIntentInWebView

import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher

class LoginActivity : LoadingActivity(), LoginActivityView, HelpdeskView {

    companion object {
        /**
         * Request code that onActivityResult matches to tell the agreement screen's result apart
         * from any other.
         */
        const val LOGIN_AGREEMENTS_REQUEST_CODE = 1001
        /**
         * Asset names for the fast-login button animation; showFastLoginAnimation picks the
         * fingerprint one when touch is on and the PIN one otherwise.
         */
        const val ANIMATION_FINGERPRINT = "whiteFingerprintLoginAnimation.json"
        const val ANIMATION_PIN = "whitePinLoginAnimation.json"
        /**
         * Extra key read by OrderCallActivity; here it is always put as false.
         */
        const val IS_AUTHORIZED_KEY = "isAuthorized"
        const val FINGERPRINT_DIALOG = "fragment_dialog_fingerprint"
    }

    val dataSourceProvider: DataSourceProvider by inject()
    private val helper by inject<FingerprintHandler>()
    /**
     * The fingerprint dialog is injected, so isAdded is checked before each show or dismiss rather
     * than tracked separately.
     */
    val dialog by inject<FingerprintDialogFragment>()
    private var fingerprintManager: FingerprintManager? = null
    private var keyguardManager: KeyguardManager? = null

    /**
     * These three are assigned only inside fingerprintAuth and are not read before it.
     */
    private lateinit var keyStore: KeyStore
    private lateinit var cipher: Cipher
    private lateinit var cryptoObject: FingerprintManager.CryptoObject

    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.loginViewParentLayout) }

    val presenter: LoginPresenter by inject()

    /**
     * The && chain short-circuits, so the !! on fingerprintManager runs only after the null check
     * has passed.
     */
    private fun canUseFingerprintAuthorization(): Boolean =
        userSession.isTouchOn &&
                fingerprintManager != null &&
                keyguardManager != null &&
                fingerprintManager!!.hasEnrolledFingerprints()

    override fun emailFocusChanges(): Observable<FocusChange> =
        createObservableFocusChange(
            loginViewEmailInputParent.findViewById<TextView>(R.id.loginViewEmailInput),
            FieldType.EMAIL
        )

    override fun getEmail(): String = loginViewEmailInputParent.getText()

    override fun getPassword(): String = loginViewPasswordInputParent.getText()

    override fun emailPasswordChanges(): Observable<FocusChange> =
        Observable.merge(
            createObservableTextChange(
                loginViewEmailInputParent.findViewById<TextView>(R.id.loginViewEmailInput),
                FieldType.EMAIL
            ),
            createObservableTextChange(
                loginViewPasswordInputParent.findViewById<TextView>(R.id.loginViewPasswordInput),
                FieldType.PASSWORD
            )
        )

    /**
     * throttleFirst lets the first click through and drops the rest for 500 ms: clicks at 0, 200
     * and 600 ms emit at 0 and 600.
     */
    override fun forgotPasswordButtonClicked(): Observable<Any> =
        RxView.clicks(loginViewForgotPasswordButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500L, TimeUnit.MILLISECONDS)

    override fun loginButtonClicked(): Observable<Any> =
        RxView.clicks(loginViewLoginButton)
            .observeOn(AndroidSchedulers.mainThread())
            .throttleFirst(500L, TimeUnit.MILLISECONDS)

    /**
     * The analytics event is logged inside map, so it fires only for clicks that pass the
     * throttle, and only while something is subscribed.
     */
    override fun fastLoginButtonClicked(): Observable<Any>? =
        loginViewFastLoginButton.clickWithThrottle()?.map {
            logFirebaseEvent(R.string.analyticsFastLoginAction)
            Observable.just(Unit)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // The view is attached first because the setup calls below call into the presenter.
        presenter.attachView(this)
        (application as? MWelnoliaApplication)?.apply {
            // Any launch of this screen turns demo mode off on the application.
            isDemo = false
        }
        setupUIForKeyboardHiding(loginViewParentLayout)
        setFastLoginIcon()
        setupVersionText()
        setupTouchDialog()
        setupFastLoginAvailability()
        setHelpdeskListener()
        logFirebaseEvent(R.string.analyticsLoginView)
    }

    override fun onPause() {
        super.onPause()
        // The dialog is closed when the screen pauses, so a fingerprint prompt is not left showing
        // behind another screen.
        if (dialog.isAdded)
            dialog.onDismiss(dialog.dialog)
    }

    override fun onResume() {
        super.onResume()
        floatingMenu.hideHelpdeskNoAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog.isAdded)
            dialog.onDismiss(dialog.dialog)
        // The presenter is detached after the dialog is closed, and the global loading state is
        // cleared so no indicator stays running.
        presenter.detachView()

        stopLoading()
    }

    override fun onBackPressed() {
        // Back does not finish to the previous screen; it always opens the landing screen.
        showActivity(LandingScreenActivity::class.java, false)
    }

    private fun setupFastLoginAvailability() {
        presenter.checkIsFullLoginRequired()
    }

    /**
     * Reached only through startTouchLogin, once full login is known not to be required.
     */
    private fun setTouch() {
        try {
            fingerprintManager =
                getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
            keyguardManager =
                getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        } catch (e: Exception) {
            Log.e("error", e.message.toString())
        }

        if (canUseFingerprintAuthorization()) {
            // Unlike canUseFingerprintAuthorization, this also requires that fingerprint hardware
            // be detected before the dialog appears.
            if (isTouchAdded()) {
                showDialog()
                startTouchID()
            }
        } else {
            loginViewFastLoginButton.setGone()
        }
    }

    private fun setFastLoginIcon() {
        // The button is shown when either PIN or touch is set; when both are set, the fingerprint
        // animation wins.
        if (isTouchIdAvaliable()) {
            showFastLoginAnimation()
        } else {
            hideFastLoginAnimation()
        }
    }

    private fun setupVersionText() {
        loginViewAppVersion.text = " ${getString(R.string.versionShort)}2.3.0"
    }

    private fun isTouchAdded(): Boolean {

        // This local lazy property shadows the field and asks the system for the service again.
        val fingerprintManager by lazy {
            getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
        }

        return fingerprintManager?.let { fingerprint ->
            fingerprint.isHardwareDetected && fingerprint.hasEnrolledFingerprints()
        } ?: false
    }

    /**
     * True when either fast-login method is set up; it says nothing about hardware or blocked PIN
     * state.
     */
    private fun isTouchIdAvaliable() = userSession.isPinConfigured() || userSession.isTouchOn

    private fun showDialog() {
        if (!dialog.isAdded)
            dialog.show(fragmentManager, FINGERPRINT_DIALOG)
    }

    private fun showFastLoginAnimation() {
        loginViewFastLoginButton.show()
        if (userSession.isTouchOn) {
            loginViewFastLoginAnimation.setAnimation(ANIMATION_FINGERPRINT)
        } else {
            loginViewFastLoginAnimation.setAnimation(ANIMATION_PIN)
        }
    }

    private fun hideFastLoginAnimation() {
        loginViewFastLoginButton.setGone()
    }

    /**
     * Called when fast login can't be used (also from a failed fingerprint setup): the animation
     * is hidden, the button is greyed out and its text says fast login is blocked.
     */
    override fun setupFullLoginRequired() {
        loginViewFastLoginAnimation.setInvisible()
        loginViewFastLoginButton.background = ContextCompat.getDrawable(this, R.drawable.background_grey_rounded)
        loginViewFastLoginText.setText(R.string.fastLoginBlocked)
    }

    override fun setHelpdeskListener() {
        floatingMenu.setPhoneListener { openHelpdeskPhone() }

        floatingMenu.setPokListener { openPOKWebView() }

        floatingMenu.setFastCallListener { openOrderCallActivity() }
    }

    override fun openHelpdeskPhone() {
        logFirebaseEvent(R.string.analyticsOpenHelpfulPhoneNumbersAction)
        showActivityWithAnimation(HelpdeskPhonesActivity::class.java)
    }

    override fun openPOKWebView() {
        logFirebaseEvent(R.string.analyticsOpenPokViewAction)
        startUrlIntentInWebView(presenter.getOpenPOKWebViewUrl())
    }

    override fun openOrderCallActivity() {
        logFirebaseEvent(R.string.analyticsOpenOrderFastCallView)
        val bundle = Bundle()
        bundle.putBoolean(IS_AUTHORIZED_KEY, false)
        showActivityWithAnimation(OrderCallActivity::class.java, bundle)
    }

    override fun openFastLogin() {
        // A usable PIN takes precedence over fingerprint. If the PIN is blocked or missing,
        // fingerprint is tried on API 23 and above; otherwise the click does nothing.
        if (userSession.isPinConfigured() && !userSession.isPinBlocked()) {
            showActivityWithNotificationBundle(PinFastLoginActivity::class.java)
            return
        }
        if (userSession.isTouchOn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startTouchLogin()
        }
    }

    private fun setupTouchDialog() {
        // Automatic fingerprint login at startup happens only when some fast-login method is set
        // and the session doesn't demand a full login.
        if (isTouchIdAvaliable() && !userSession.isFullLoginRequired()) {
            handleTouchLoginStart()
        }
    }

    private fun handleTouchLoginStart() {
        //check if API 23 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            presenter.setFirstLogin()
            if (userSession.isTouchOn) startTouchLogin()
        }
    }

    private fun startTouchLogin() {
        // Checked again here because openFastLogin reaches this method without testing full-login
        // state first.
        if (userSession.isFullLoginRequired()) {
            showDialogFullLoginRequired()
        } else {
            loginViewFastLoginButton.isEnabled = true
            setTouch()
        }
    }

    override fun showDialogFullLoginRequired() {
        // The button is disabled, and the error dialog is shown only when it isn't already added
        // or visible, so repeated clicks don't stack dialogs.
        loginViewFastLoginButton.isEnabled = false
        if (!errorDialog.isAdded && !errorDialog.isVisible) {
            errorDialog.show(ErrorDialog.FAST_LOGIN_BLOCKED, fragmentManager)
        }
    }

    private fun isFingerprintEnabled(
        keyguardManager: KeyguardManager, fingerprintManager: FingerprintManager
    ) =
        when {
            // Fingerprint auth needs a secure lock screen and at least one enrolled finger; if
            // either is missing, nothing is started.
            !keyguardManager.isKeyguardSecure -> false
            !fingerprintManager.hasEnrolledFingerprints() -> false
            else -> true
        }

    private fun startTouchID() {
        // Both managers are non-null here because setTouch calls this only after
        // canUseFingerprintAuthorization returned true.
        if (isFingerprintEnabled(
                keyguardManager!!,
                fingerprintManager!!
            )
        ) fingerprintAuth()
    }

    /* Authentication for fingerprint read */

    private fun fingerprintAuth() {
        try {
            // A key is generated and a cipher initialised with it. If cipherInit returns false, no
            // authentication starts and no error is shown.
            keyStore = KeyGeneratorManager.getInstance().generateKey()
            cipher = CipherManager.getInstance().cipherCreate()

            if (CipherManager.getInstance().cipherInit(keyStore, cipher)) {
                cryptoObject = FingerprintManager.CryptoObject(cipher)
                // The callbacks are set before startAuth, so they are in place when the handler
                // reports a result: success starts the agreement check, error closes the dialog.
                helper.authenticationSuccess = { fingerPrintAuthenticationSuccess() }
                helper.authenticationError = { dialog.dismiss() }
                helper.startAuth(fingerprintManager!!, cryptoObject)
            }
        } catch (e: Exception) {
            // Any exception from key, cipher or auth setup leaves fast login greyed out, and the
            // user must log in with the form.
            setupFullLoginRequired()
        }
    }

    override fun showCorrectEmailMessage() {
        loginViewEmailInputParent.hideError()
    }

    override fun showIncorrectEmailMessage() {
        loginViewEmailInputParent.showError(getString(R.string.emailFormatError))
    }

    override fun setLoginButtonState(activated: Boolean) {
        loginViewLoginButton.isEnabled = activated
    }

    override fun showForgotPasswordView() = showActivity(ForgotPasswordActivity::class.java)

    private fun fingerPrintAuthenticationSuccess() = presenter.verifyUserAgreements()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an accepted agreement screen is handled; the agreements are null if the result
        // carries no data.
        if (requestCode == LOGIN_AGREEMENTS_REQUEST_CODE && resultCode == RESULT_OK) {
            val agreements = data?.getParcelableArrayListExtra<AgreementDto>("AgreementsKey")
            presenter.handleAcceptedAgreements(agreements)
        }
    }

    override fun showAgreementsActivity(agreements: List<AgreementDto>) {
        // The launching intent's "bundle" extra, or an empty one, is passed along with the
        // agreements. The list must be an ArrayList at runtime for the cast to succeed.
        val fragmentBundle = intent.getBundleExtra("bundle") ?: Bundle()
        fragmentBundle.putParcelableArrayList("AgreementsKey", agreements as ArrayList<AgreementDto>)
        fragmentBundle.putString("agreementType", "agreementLogin")
        // The loading indicator is cleared before the agreement screen opens.
        stopLoading()
        startActivityForResultWithBundle(
            AgreementActivity::class.java,
            fragmentBundle,
            LOGIN_AGREEMENTS_REQUEST_CODE
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The stored intent is replaced so the later getBundleExtra("bundle") calls read the
        // newest launch extras.
        this.intent = intent
    }

    override fun onLoginSuccess(isEasyLogin: Boolean) {
        emailOrPasswordErrorMessage.setInvisible()
        // A successful login unlocks the PIN, so openFastLogin can offer PIN login again next
        // time.
        userSession.unlockPin()
        logFirebaseEvent(R.string.analyticsLoginAction)
        stopLoading()
        // The launch "bundle" extra is passed on to either screen, and the flag picks
        // EasyLoginActivity or MainActivity.
        if (isEasyLogin) showActivityWithNotificationBundle(EasyLoginActivity::class.java, false, intent.getBundleExtra("bundle"))
        else showActivityWithNotificationBundle(MainActivity::class.java, false, intent.getBundleExtra("bundle"))
    }

    override fun onLoginError(message: String?) {
        // A null message from the presenter falls back to the generic email-or-password error
        // text.
        if (message != null) emailOrPasswordErrorMessage.text = message
        else emailOrPasswordErrorMessage.setText(R.string.emailOrPasswordErrorMessage)
        emailOrPasswordErrorMessage.show()
        stopLoading()
    }

    override fun onEmptyPassword() {
    }

    /**
     * This does nothing when the application is not MWelnoliaApplication or has no loading subject.
     */
    override fun stopLoading() {
        (application as? MWelnoliaApplication)?.globalLoadingSubject?.onNext(LoadingStatus.LOADING_STOP)
    }

}
