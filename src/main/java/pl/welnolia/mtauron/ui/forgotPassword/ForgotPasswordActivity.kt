/*
 * Runs the Android screen where a user asks for a password-reset email. It hands the email field
 * and the reset button to the presenter as Rx streams, and it shows whatever states the presenter
 * picks: the error text, the focus shadow, whether the button is enabled, and the success screen.
 * The presenter is attached in onCreate once the layout is inflated and detached in onDestroy. On
 * success the screen opens the information screen; pressing back opens the login screen.
 */
package pl.welnolia.mtauron.ui.forgotPassword

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import kotlinx.android.synthetic.main.activity_forgot_password.*

import io.reactivex.Observable

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.utils.FocusChange
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import com.jakewharton.rxbinding2.view.RxView
import org.koin.android.ext.android.getKoin

class ForgotPasswordActivity : LoadingActivity(), ForgotPasswordView {

    // Resolved from the Koin container on first access
    val presenter: ForgotPasswordPresenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Synchronized lazy init means only one presenter instance is resolved for this activity,
        // even if the first accesses race.
        getKoin().get<ForgotPasswordPresenter>(ForgotPasswordPresenter::class, null, null)
    }

    /**
     * Lazy, so the synthetic view lookup runs only when first read, after setContentView has
     * inflated the layout; read earlier, the lookup would find no view.
     */
    override val layoutToBlur: View by lazy {
        forgotPasswordParentLayout
    }

    override fun onEmailInteraction(): Observable<FocusChange> {
        // The editable TextView sits inside the parent wrapper view, and the wrapper is what later
        // shows errors and shadows; the stream is built on the inner field.
        val insideEmailInput = forgotPasswordViewEmailInputParent.findViewById<TextView>(R.id.forgotPasswordViewEmailInput)
        return createObservableTextChange(
            insideEmailInput,
            BaseActivity.FieldType.EMAIL
        )
    }

    /**
     * Clicks are observed on the main thread, so the presenter's click handler can touch views.
     */
    override fun sendEmailButtonClicked(): Observable<Any> =
        RxView.clicks(forgotPasswordViewResetButton)
            .observeOn(AndroidSchedulers.mainThread())

    override fun setSendButtonState(enable: Boolean) {
        forgotPasswordViewResetButton.isEnabled = enable
    }

    /**
     * Read fresh from the wrapper on every access, so the presenter gets the text as it is at
     * click time.
     */
    override val email: String
        get() = forgotPasswordViewEmailInputParent.text

    override fun showIncorrectEmailMessage() {
        forgotPasswordViewEmailInputParent.showError(getString(R.string.emailFormatError))
    }

    override fun hideIncorrectEmailMessage() {
        forgotPasswordViewEmailInputParent.hideError()
    }

    override fun showEmailNotExistsMessage() {
        forgotPasswordViewEmailInputParent.showError(getString(R.string.userWithGivenEmailNoExistsText))
    }

    override fun handleEmailInputFocus(hasFocus: Boolean) {
        forgotPasswordViewEmailInputParent.handleShadow(hasFocus)
    }

    /**
     * Logs the analytics event and clears any leftover error, then opens InformationActivity with
     * PASSWORD_RESET under the "information" bundle key.
     */
    override fun showEmailSentView() {
        logFirebaseEvent(R.string.analyticsResetPasswordEMailSendAction)
        hideIncorrectEmailMessage()
        with(Bundle()) {
            putSerializable("information", InformationEnum.PASSWORD_RESET)
            showActivityWithBundle(InformationActivity::class.java, this)
        }
    }

    /**
     * setContentView must come before attachView, because attaching subscribes at once to streams
     * built from this layout's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)
        presenter.attachView(this)
        setupUIForKeyboardHiding(forgotPasswordParentLayout)
    }

    /**
     * Detaching lets the presenter release its view reference and subscriptions once the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * super is not called, so the default back handling does not run; the login screen is started
     * instead.
     */
    override fun onBackPressed() {
        startActivity(Intent(this, LoginActivity::class.java))
    }

}
