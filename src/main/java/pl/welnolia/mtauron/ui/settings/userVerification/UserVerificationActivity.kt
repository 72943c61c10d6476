/*
 * Confirms the signed-in user's identity by PIN or password before another activity opens. Its
 * widgets are exposed as Rx streams (PIN entries, password text and focus, button clicks) to the
 * presenter attached in onCreate. The presenter answers through the show, enable and switch
 * methods. On success the screen finishes and launches the class that newIntent named in the
 * extras.
 */
package pl.welnolia.mtauron.ui.settings.userVerification

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.view.RxView.focusChanges
import com.jakewharton.rxbinding2.widget.RxTextView.textChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import keystore.KeyStoreService

import kotlinx.android.synthetic.main.activity_user_verification.*
import kotlinx.android.synthetic.main.activity_user_verification.view.*

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordActivity
import pl.welnolia.mtauron.ui.settings.userVerification.model.UserVerificationMode
import pl.welnolia.mtauron.utils.android.spanWith

class UserVerificationActivity : LoadingActivity(), UserVerificationView {

    val welnoliaPinCrypt: WelnoliaPinCrypt by inject()

    val keyStoreService: KeyStoreService by inject()

    val presenter: UserVerificationPresenter by inject()

    /**
     * Lazy so the lookup waits for first use, which must come after setContentView.
     */
    override val layoutToBlur: View by lazy {
        findViewById<ConstraintLayout>(R.id.activityUserVerificationContainer)
    }

    private fun setEmail() {
        val userEmail = userSession.getUserEmail()
        val infoText = SpannableString(
            resources.getString(
                R.string.pinChangeUserInformationText, userEmail
            )
        )
        // spanWith bolds the email inside the formatted message, and the exclusive-exclusive flags
        // stop the bold from spreading to text inserted at its edges.
        infoText.spanWith(userEmail) {
            flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            what = StyleSpan(Typeface.BOLD)
        }
        PINSettingsChangeViewInfoText.text = infoText
    }

    /**
     * Entering password mode wipes any typed PIN and its error state, so only the password path
     * shows feedback.
     */
    private fun switchToPasswordVerificationMode() {
        PINSettingsChangeViewPINInput.clearPin()
        PINSettingsChangeViewIncorrectPinMessage.setInvisible()
        PINSettingsChangeViewPINInput.hideError()
    }

    /**
     * The reverse switch clears the password field, and both switches hide the incorrect-PIN
     * message so a stale error does not linger.
     */
    private fun switchToPinVerificationMode() {
        PINSettingsChangeViewPasswordInputParent.clear()
        PINSettingsChangeViewIncorrectPinMessage.setInvisible()
    }

    override fun closeKeyboard() {
        hideKeyboard()
    }

    override fun disableVerifyButton() {
        PINSettingsChangeViewNextButton.isEnabled = false
    }

    override fun enableVerifyButton() {
        PINSettingsChangeViewNextButton.isEnabled = true
    }

    // Opens the activity whose class name was passed to newIntent, if any.
    override fun handleSuccessAuthorization() {
        // Finishing first keeps this screen off the back stack, and Class.forName throws
        // ClassNotFoundException if the stored name matches no class.
        finish()
        intent?.extras?.getString(CLASS_INTENT_KEY)?.let { className ->
            val clazz = Class.forName(className)
            showActivity(clazz)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_verification)
        setupUIForKeyboardHiding(activityUserVerificationContainer)
        PINSettingsChangeViewPINInput.requestFocus()
        setEmail()
        // Attached last, because the stream methods below reach views that exist only after
        // setContentView.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun openResetPassword() {
        startActivity(Intent(this, ForgotPasswordActivity::class.java))
    }

    /**
     * skipInitialValue drops the focus state RxBinding emits at subscription, so only real focus
     * changes arrive, and RxBinding listeners must be set up on the main thread.
     */
    override fun passwordFocusSubject(): Observable<Boolean> = focusChanges(PINSettingsChangeViewPasswordInputParent)
        .skipInitialValue()
        .subscribeOn(AndroidSchedulers.mainThread())

    override fun passwordInputedObservable(): Observable<CharSequence> {
        return textChanges(PINSettingsChangeViewPasswordInputParent.PINSettingsChangeViewPasswordInput)
            .subscribeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Hands out the PIN widget's own PublishSubject, so subscribers see only PINs entered after
     * they subscribe.
     */
    override fun pinEnteredSubject(): PublishSubject<String> {
        return PINSettingsChangeViewPINInput.pinInputedSubject
    }

    override fun showPinBlockedDialogError() {
        // The dialog's action opens password reset, the way out of a blocked account.
        errorDialog.show(
            ErrorDialog.ACCOUNT_BLOCKED,
            fragmentManager,
            null,
            this::openResetPassword
        )
    }

    override fun showPinInput() {
        PINSettingsChangeViewPINInput.show()
    }

    override fun showWrongVerificationPINError() {
        PINSettingsChangeViewPINInput.showError()
        PINSettingsChangeViewIncorrectPinMessage.show()
    }

    override fun showWrongVerificationPasswordError() {
        PINSettingsChangeViewPasswordInputParent.showError(getString(R.string.passwordWrongText))
    }

    override fun switchVerificationMode(verificationMode: UserVerificationMode) {
        when (verificationMode) {
            UserVerificationMode.PIN_VERIFICATION -> switchToPinVerificationMode()
            UserVerificationMode.PASSWORD_VERIFICATION -> switchToPasswordVerificationMode()
            else -> Unit
        }
    }

    override fun verifyButtonClicked(): Observable<Any> {
        return clicks(PINSettingsChangeViewNextButton).subscribeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        const val CLASS_INTENT_KEY = "class"
        const val TYPE_KEY = "type"

        /**
         * The class name travels as a String extra and is resolved by reflection in
         * handleSuccessAuthorization, so it must be a fully qualified name.
         */
        fun newIntent(context: Context, activityClassNameToStartAfterVerification: String): Intent =
            Intent(context, UserVerificationActivity::class.java).apply {
                putExtra(
                    CLASS_INTENT_KEY,
                    activityClassNameToStartAfterVerification
                )
                // Assigning flags replaces any others, and CLEAR_TOP reuses an existing instance
                // of this activity on the back stack, closing the activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

    }
}
