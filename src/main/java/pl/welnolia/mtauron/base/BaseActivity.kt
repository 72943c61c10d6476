/*
 * Base screen for the app's activities, providing shared navigation, fragment, toast, keyboard,
 * dialog and analytics helpers together with an inactivity logout. Two 30-minute timers restart on
 * every resume and user interaction. The foreground timer opens the login screen directly while
 * the screen is shown. The background timer only sets a flag, which the next onResume acts on.
 * Each resume also subscribes to the application's global error stream, which is dropped again on
 * pause, and reports the screen to Firebase Analytics and HiAnalytics.
 */
package pl.welnolia.mtauron.base

import android.app.FragmentManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.huawei.hms.analytics.HiAnalyticsTools

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import jp.wasabeef.blurry.Blurry

import org.koin.android.ext.android.getKoin

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.base.dialogs.UpdateDialog
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.removePolishChar
import pl.welnolia.mtauron.ui.agreement.AgreementActivity
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginActivity
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.filter.FilterActivity
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordActivity
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationActivity
import pl.welnolia.mtauron.ui.registration.RegistrationActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import pl.welnolia.mtauron.ui.settings.settingsList.SettingsActivity
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationActivity
import pl.welnolia.mtauron.utils.FocusChange
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.view.ShadeEditText

abstract class BaseActivity : AppCompatActivity() {
    /**
     * HiAnalytics instance, replaced on every onResume; it stays null until the first resume.
     */
    var instance: HiAnalyticsInstance? = null
    /**
     * Set to true by the background timer once LOGOUT_TIMEOUT passes, and reset whenever that
     * timer is restarted or stopped.
     */
    private var shouldStartLoginActivity = false
    /**
     * Resolved from Koin on first access; the synchronized lazy creates the dialog only once per
     * activity.
     */
    val errorDialog: ErrorDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(ErrorDialog::class, null, null)
    }
    private val updateDialog: UpdateDialog by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(UpdateDialog::class, null, null)
    }
    val userSession: IUserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(IUserSession::class, null, null)
    }
    /**
     * True only when the intent's BUNDLE_KEY bundle carries IS_OPENED_BY_DEEP_LINK_KEY set to
     * true, as written by showActivityWithDeepLinkNavigation; a missing bundle or key yields
     * false.
     */
    private val isViewOpenedByDeepLinkNavigation by lazy {
        intent?.getBundleExtra(BUNDLE_KEY)?.getBoolean(IS_OPENED_BY_DEEP_LINK_KEY) ?: false
    }
    private val demoTopBar by lazy { findViewById<View>(R.id.demoTopBar) }
    /**
     * Passing false clears the task, so back from a deep-linked screen leaves LoginActivity as the
     * only screen.
     */
    val deepLinkBackPressBehaviour: () -> Unit =
        { showActivity(LoginActivity::class.java, false) }

    /**
     * Public so that subclasses can add their UI subscriptions; it is cleared in onDestroy.
     */
    var uiSubscriptionComposite = CompositeDisposable()
    private var errorSubscriptionComposite = CompositeDisposable()
    private var backgroundInactivityComposite = CompositeDisposable()
    private var foregroundInactivityComposite = CompositeDisposable()

    open fun addFragment(
        containerId: Int,
        fragment: Fragment,
        tag: String = DEFAULT_FRAGMENT_TAG,
        animate: Boolean = false,
        addToBackStack: Boolean = true
    ) {
        // If the fragment is already added it is only shown; otherwise it replaces the container's
        // contents. With addToBackStack false, popBackStack(null, POP_BACK_STACK_INCLUSIVE) pops
        // every back stack entry.
        with(supportFragmentManager.beginTransaction()) {
            if (animate) this.setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left
            )
            if (fragment.isAdded) show(fragment) else replace(containerId, fragment, DEFAULT_FRAGMENT_TAG)
            if (addToBackStack) this.addToBackStack(tag) else supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            commit()
        }
    }

    /**
     * Returns null for any subclass not listed, and onResume then falls back to the class's simple
     * name.
     */
    private fun getAnalyticsTitle() = when (this) {
        is AgreementActivity -> getString(R.string.analyticsAgreementsView)
        is EasyLoginActivity -> getString(R.string.analyticsFirstLoginFastLoginBannerView)
        is FilterActivity -> getString(R.string.analyticsFilterContractInvoicesView)
        is ForgotPasswordActivity -> getString(R.string.analyticsResetPasswordView)
        is HelpdeskPhonesActivity -> getString(R.string.analyticsHelpfulPhoneNumbersView)
        is InformationActivity -> getString(R.string.analyticsSuccessView)
        is LoginActivity -> getString(R.string.analyticsLoginView)
        is NotificationSettingsActivity -> getString(R.string.analyticsNotificationsSettingsView)
        is OnBoardingActivity -> getString(R.string.analyticsOnboardingView)
        is PinConfigurationActivity -> getString(R.string.analyticsFastLoginSettingsView)
        is PinFastLoginActivity -> getString(R.string.analyticsPinLoginView)
        is RegistrationActivity -> getString(R.string.analyticsRegisterView)
        is SettingsActivity -> getString(R.string.analyticsSettingsView)
        is UserVerificationActivity -> getString(R.string.analyticsChangePinPasswordView)
        else -> null
    }

    /**
     * Consumes the flag set by the background timer. It must run in onResume before
     * resetBackgroundSubscription, because that call clears the flag.
     */
    private fun handleAutoLogout() {
        if (shouldStartLoginActivity) startLoginActivity()
    }

    /**
     * Emits true once, 30 minutes (LOGOUT_TIMEOUT, in minutes) after subscription.
     */
    private fun logoutDelayedSingle() =
        Single.just(true).delay(LOGOUT_TIMEOUT, TimeUnit.MINUTES)

    private fun Bundle.putDeepLinkInfoToBundle() =
        putBoolean(IS_OPENED_BY_DEEP_LINK_KEY, true)

    /**
     * The place string is copied from the intent's BUNDLE_KEY bundle if present, otherwise from a
     * top-level intent extra of the same name. If neither exists, the receiver is returned
     * unchanged.
     */
    private fun Bundle.putNotificationDataIntoBundle(): Bundle {
        val bundle = this
        intent.getBundleExtra(BUNDLE_KEY)?.getString(
            "mainActionLinkNotificationPlace"
        )?.let {
            bundle.putString("mainActionLinkNotificationPlace", it)
            return bundle
        }
        return bundle.apply {
            intent.getStringExtra("mainActionLinkNotificationPlace")?.let {
                bundle.putString("mainActionLinkNotificationPlace", it)
            }
        }
    }

    /**
     * Restarts the timer that arms shouldStartLoginActivity. It also runs on every user
     * interaction, so the flag is set only after 30 minutes without input, and it is acted on at
     * the next resume.
     */
    private fun resetBackgroundSubscription() {
        stopBackgroundSubscription()
        logoutDelayedSingle()
            .subscribe({ shouldStartLoginActivity = it }, {})
            .addTo(backgroundInactivityComposite)
    }

    /**
     * Restarted in onResume and on every user interaction, and stopped in onStop. While this screen is visible it goes
     * straight to the login screen when it fires.
     */
    private fun resetForegroundSubscription() {
        stopForegroundSubscription()
        logoutDelayedSingle()
            .subscribe({ startLoginActivity() }, {})
            .addTo(foregroundInactivityComposite)
    }

    /**
     * The login, PIN login and landing screens are excluded, so a timeout there does not reopen a
     * login screen on top of itself.
     */
    private fun shouldAutomaticallyLogoutUser() =
        this !is LoginActivity &&
                this !is PinFastLoginActivity &&
                this !is LandingScreenActivity

    fun showActivity(
        activityClassName: Class<*>,
        standard: Boolean = true,
        bundle: Bundle? = null
    ) {
        // standard true stacks the target on the current task. false starts it with NEW_TASK and
        // CLEAR_TASK, which removes every existing screen.
        when (standard) {
            true -> startActivity(Intent(this, activityClassName).putExtra(BUNDLE_KEY, bundle))
            else -> showActivityWithFlags(
                activityClassName,
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                bundle
            )
        }
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Chooses PIN login when a PIN is configured, otherwise password login, and in both cases
     * clears the task.
     */
    private fun showCorrectLoginScreen() =
        if (userSession.isPinConfigured()) showActivity(
            PinFastLoginActivity::class.java, false
        ) else showActivity(LoginActivity::class.java, false)

    private fun startLoginActivity() {
        if (shouldAutomaticallyLogoutUser()) showCorrectLoginScreen()
    }

    private fun stopBackgroundSubscription() {
        shouldStartLoginActivity = false
        backgroundInactivityComposite.clear()
    }

    private fun stopForegroundSubscription() = foregroundInactivityComposite.clear()

    /**
     * The stream is throttled so that at most one error is handled per 500 ms window. Code 410
     * shows the forced update dialog, and any other id shows the error dialog unless it is already
     * added. Errors in the stream itself are only printed.
     */
    private fun subscribeToErrorSubject() {
        (application as? MWelnoliaApplication)?.globalErrorSubject?.apply {
            observeOn(AndroidSchedulers.mainThread())?.throttleFirst(CLICK_DEBOUNCE, TimeUnit.MILLISECONDS)
            ?.subscribe({ errorId ->
                when (errorId) {
                    FORCE_UPDATE_CODE -> showUpdateDialog(true)
                    else -> if (canShowErrorDialog()) errorDialog.show(errorId, fragmentManager)
                }
            }, { it.printStackTrace() })?.addTo(errorSubscriptionComposite)
        }
    }

    /**
     * The demo bar is shown only when the application is MWelnoliaApplication with isDemo true;
     * otherwise it is gone.
     */
    private fun switchDemoTopBar() {
        ((application as? MWelnoliaApplication)?.isDemo == true).apply {
            if (this) demoTopBar?.show()
            else demoTopBar?.setGone()
        }
    }

    open fun blurLayout(container: View?, imageView: ImageView?) {
        // Captures the container blurred with radius 10 and at half resolution (sampling 2), then
        // draws it into the image view.
        Blurry.with(this)
            .radius(10)
            .sampling(2)
            .capture(container)
            .into(imageView)
        imageView?.setOnTouchListener { _, _ -> false }
        // The empty click listener makes the image clickable, so taps on the blurred overlay stop
        // there and do not reach the views beneath.
        imageView?.setOnClickListener { }
    }

    fun canShowErrorDialog() = !errorDialog.isAdded

    /**
     * Requires the view to sit three parents deep inside a BaseEditText, otherwise the cast
     * throws. It updates that field's shadow on every focus change but emits only on focus loss,
     * carrying the current text, the field type and true.
     */
    fun createObservableFocusChange(view: TextView, fieldType: FieldType?): Observable<FocusChange> =
        RxView.focusChanges(view).skipInitialValue().observeOn(AndroidSchedulers.mainThread()).doOnNext {
            (view.parent.parent.parent as BaseEditText).handleShadow(it)
        }.filter { !it }.flatMap {
            Observable.just(
                FocusChange(view.text.toString(), fieldType, true)
            )
        }

    /**
     * Emits a FocusChange with the current text for every edit after the initial value.
     */
    fun createObservableTextChange(view: TextView, fieldType: FieldType): Observable<FocusChange> =
        RxTextView.textChanges(view).skipInitialValue().observeOn(AndroidSchedulers.mainThread()).flatMap {
            Observable.just(
                FocusChange(view.text.toString(), fieldType)
            )
        }

    /**
     * Inflated with no parent, so the toast owns the layout. The toast sits at the bottom, raised
     * by TOAST_Y_OFFSET.
     */
    fun displayCustomToast(messageId: Int, iconId: Int) {
        val layout = layoutInflater.inflate(
            R.layout.toast_info_layout,
            null
        ).apply {
            findViewById<ImageView>(R.id.infoToastIcon).setImageResource(iconId)
            findViewById<TextView>(R.id.infoToastMessage).text = getString(messageId)
        }
        Toast(applicationContext).apply {
            setGravity(Gravity.BOTTOM, 0, TOAST_Y_OFFSET)
            duration = Toast.LENGTH_SHORT
            view = layout
        }.show()
    }

    fun displayErrorMessage(message: String) = showToast(message)

    /**
     * Does nothing when no view has focus, because the window token comes from the focused view.
     */
    fun hideKeyboard() {
        currentFocus?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        if (isViewOpenedByDeepLinkNavigation) deepLinkBackPressBehaviour.invoke()
        else super.onBackPressed()
    }

    /**
     * Only the background timer and UI subscriptions are cleared here; the foreground timer was
     * already stopped in onStop.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopBackgroundSubscription()
        uiSubscriptionComposite.clear()
    }

    override fun onPause() {
        super.onPause()
        // Dropping the error subscription on pause means only the resumed screen shows global
        // errors; onResume subscribes again.
        errorSubscriptionComposite.clear()
    }

    /**
     * Order matters: a pending background logout is handled first, then both timers restart,
     * errors are subscribed, and the screen is reported to both analytics services.
     */
    override fun onResume() {
        super.onResume()
        handleAutoLogout()
        resetForegroundSubscription()
        resetBackgroundSubscription()
        subscribeToErrorSubject()
        HiAnalyticsTools.enableLog()
        instance = HiAnalytics.getInstance(this).apply { this?.setAnalyticsEnabled(true) }
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this, getAnalyticsTitle() ?: javaClass.simpleName, javaClass.simpleName
        )
        // The HiAnalytics event name is the analytics title passed through removePolishChar, or
        // the class name when the screen has no title.
        instance?.onEvent(
            getAnalyticsTitle()?.removePolishChar() ?: javaClass.simpleName, Bundle()
        )
        switchDemoTopBar()
    }

    override fun onStop() {
        super.onStop()
        // Stops direct logout while hidden; from here only the background timer (still running)
        // can trigger logout, through the flag checked on the next resume.
        stopForegroundSubscription()
    }

    /**
     * Any touch or key input restarts both 30-minute countdowns.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        resetForegroundSubscription()
        resetBackgroundSubscription()
    }

    fun performButtonClickFeedback(view: View) {
        try {
            // API 23 and later use haptic CONTEXT_CLICK; older devices vibrate for 100 ms. Any
            // exception is sent to Crashlytics and not rethrown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
            } else {
                (view.context?.getSystemService(VIBRATOR_SERVICE) as Vibrator).vibrate(100L)
            }
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    // Hides the keyboard when any non-text view in the hierarchy is touched
    fun setupUIForKeyboardHiding(view: View) {
        if (view !is EditText) view.setOnTouchListener { _, _ -> hideKeyboard(); false }
        // Children of ShadeEditText and BaseEditText are not visited, so their inner views keep
        // their own touch handling. The listener returns false, so touches are still delivered
        // normally.
        if (view is ViewGroup && view !is ShadeEditText && view !is BaseEditText) {
            for (index in 0 until view.childCount)
                setupUIForKeyboardHiding(view.getChildAt(index))
        }
    }

    fun showActivityWithAnimation(activityClassName: Class<*>) {
        startActivity(Intent(this, activityClassName))
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold)
    }

    fun showActivityWithBundle(activityClassName: Class<*>, bundle: Bundle) =
        startActivity(Intent(this, activityClassName).putExtra(BUNDLE_KEY, bundle))

    fun showActivityWithDeepLinkNavigation(
        activityClassName: Class<*>,
        standard: Boolean = true,
        bundle: Bundle? = null
    ) {
        // A null bundle is replaced by a new one, so the flag is always present for the target's
        // isViewOpenedByDeepLinkNavigation.
        val bundleToDeepLink = (bundle ?: Bundle()).apply { putDeepLinkInfoToBundle() }
        showActivity(activityClassName, standard, bundleToDeepLink)
    }

    fun showActivityWithFlags(
        activityClassName: Class<*>,
        flags: Int,
        bundle: Bundle? = null
    ) {
        with(Intent(this, activityClassName)) {
            this.flags = flags
            // The bundle is attached under BUNDLE_KEY even when it is null.
            startActivity(putExtra(BUNDLE_KEY, bundle))
        }
    }

    fun showActivityWithNotificationBundle(
        activityClassName: Class<*>,
        standard: Boolean = true,
        bundle: Bundle? = null
    ) {
        // putNotificationDataIntoBundle fills the same bundle in place, so the apply result
        // already carries the notification place.
        val bundleFromNotification = (bundle ?: Bundle()).apply {
            putNotificationDataIntoBundle()
        }
        showActivity(activityClassName, standard, bundleFromNotification)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    fun showDialog(dialog: BaseDialog) {
        // Checking both isVisible and isAdded keeps a dialog from being shown a second time while
        // it is already attached.
        if (!dialog.isVisible && !dialog.isAdded)
            dialog.show(fragmentManager, dialog.tag)
    }

    fun showKeyboard() {
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // SHOW_FORCED opens the keyboard even without an explicit request from the focused
            // view. The call is skipped when nothing has focus.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    fun showLongToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()

    fun showToast(message: String) =
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    /**
     * The forced flag is passed through to UpdateDialog; the global error stream uses true for
     * code 410.
     */
    fun showUpdateDialog(forced: Boolean) {
        if (!updateDialog.isVisible && !updateDialog.isAdded)
            updateDialog.show(fragmentManager, forced)
    }

    fun startActivityForResultWithBundle(
        activityClassName: Class<*>,
        bundle: Bundle,
        requestCode: Int
    ) = with(Intent(this, activityClassName).putExtra(BUNDLE_KEY, bundle)) {
        startActivityForResult(this, requestCode)
    }

    fun showLongToast(stringId: Int) = showLongToast(getString(stringId))
    fun showToast(stringId: Int) = showToast(getString(stringId))

    fun showActivityWithAnimation(activityClassName: Class<*>, bundle: Bundle? = null) {
        startActivity(Intent(this, activityClassName).putExtra(BUNDLE_KEY, bundle))
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.hold)
    }

    /**
     * LOGOUT_TIMEOUT is in minutes, CLICK_DEBOUNCE in milliseconds (used for error throttling) and
     * TOAST_Y_OFFSET in pixels.
     */
    companion object {
        const val IS_OPENED_BY_DEEP_LINK_KEY = "deep_link_navigation"
        const val DEFAULT_FRAGMENT_TAG = "FRAGMENT"
        const val CLICK_DEBOUNCE = 500L
        const val FORCE_UPDATE_CODE = 410
        const val BUNDLE_KEY = "bundle"
        const val LOGOUT_TIMEOUT = 30L
        const val TOAST_Y_OFFSET = 50
    }

    /**
     * Identifies which form field a FocusChange came from, in createObservableFocusChange and
     * createObservableTextChange.
     */
    enum class FieldType {
        EMAIL,
        PHONE,
        PASSWORD,
        REPEAT_PASSWORD,
        PESEL_OR_NIP_NUMBER,
        PAYER_OR_RECORD_NUMBER,
        PHONE_CODE
    }
}
