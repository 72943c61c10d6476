/*
 * Drives PIN-based quick login. The PinInput subject and the email-login button clicks are exposed
 * to PinFastLoginPresenter, which calls back into this activity on success, on a wrong PIN, when
 * agreements must be accepted, or to switch to normal login. The wrong-attempt count lives in
 * userSession: each wrong PIN increments it and then checks it for blocking, and a blocked PIN
 * ends in the blocked dialog and normal login. Agreements go to AgreementActivity for a result,
 * and the returned list reaches the presenter through onActivityResult. The presenter is attached
 * in onCreate and detached in onDestroy.
 */
package pl.welnolia.mtauron.ui.fastLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView.clicks
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject

import keystore.KeyStoreService
import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.ui.agreement.AgreementActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.pincode.PinInput

class PinFastLoginActivity : LoadingActivity(), PinFastLoginView {

    /**
     * These match the wrong-attempt count kept in userSession to the message shown.
     */
    companion object {
        private const val FIRST_ATTEMPT = 1
        private const val SECOND_ATTEMPT = 2
    }

    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.fastLoginParentLayout) }

    private val welnoliaPinCrypt: WelnoliaPinCrypt by inject()

    val keyStoreService: KeyStoreService by inject()

    val presenter: PinFastLoginPresenter by inject()

    private fun showPinBlockedDialog() {
        // Closing the blocked-PIN dialog falls back to the regular login
        errorDialog.show(ErrorDialog.PIN_BLOCKED_ERROR_CODE, fragmentManager) { startNormalLogin() }
    }

    /**
     * A count of 1 selects incorrectCodeTwiceAgain and a count of 2 selects incorrectCodeOneAgain.
     * Any other count leaves the earlier text in place but still shows the view.
     */
    private fun showWrongAttemptError(attempt: Int) {
        with(findViewById<TextView>(R.id.fastLoginViewIncorrectPinMessage)) {
            when (attempt) {
                FIRST_ATTEMPT -> setText(R.string.incorrectCodeTwiceAgain)
                SECOND_ATTEMPT -> setText(R.string.incorrectCodeOneAgain)
            }
        }
        findViewById<TextView>(R.id.fastLoginViewIncorrectPinMessage).show()
    }

    override fun handlePinSuccesful() {
        logFirebaseEvent(R.string.analyticsPinLoginAction)
        // The PIN is unlocked in the session before MainActivity opens.
        userSession.unlockPin()
        showActivityWithNotificationBundle(MainActivity::class.java, false)
    }

    override fun handleWrongPin() {
        logFirebaseEvent(R.string.analyticsInvalidFastLoginPin)
        // The counter is raised before isPinBlocked is checked. The attempt that reaches the limit
        // therefore shows the blocked dialog rather than an attempt message.
        userSession.setWrongPinAttemtCount(userSession.getWrongPinAttemptCount() + 1)
        if (userSession.isPinBlocked()) {
            logFirebaseEvent(R.string.analyticsBlockedFastLoginPin)
            showPinBlockedDialog()
        } else {
            findViewById<PinInput>(R.id.fastLoginViewPinInput).showError()
            showWrongAttemptError(userSession.getWrongPinAttemptCount())
        }
    }

    /**
     * Clicks are observed on the main thread so that presenter subscribers can touch views.
     */
    override fun normalLoginClicked(): Observable<Any> = clicks(findViewById<Button>(R.id.fastLoginViewEmailLoginButton))
        .observeOn(AndroidSchedulers.mainThread())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the agreements screen opened by showAgreementsActivity is
        // handled. If the extras are absent, a null list reaches the presenter.
        if (requestCode == LoginActivity.LOGIN_AGREEMENTS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val agreement: ArrayList<AgreementDto>? = data?.getParcelableArrayListExtra("AgreementsKey")
            presenter.handleAcceptedAgreements(agreement)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_pin_fast_login)
        presenter.attachView(this)
        showKeyboard()
        // Without a stored PIN this starts LoginActivity, but onCreate carries on and this
        // activity stays open.
        if (!welnoliaPinCrypt.isPinSet()) {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        logFirebaseEvent(R.string.analyticsPinLoginView)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun openAgreements() {
        userSession.setFirstLogin()
        presenter.verifyUserAgreements()
    }

    override fun pinEnteredSubject(): PublishSubject<String> = findViewById<PinInput>(R.id.fastLoginViewPinInput)
        .pinInputedSubject

    override fun showAgreementsActivity(agreements: List<AgreementDto>) {
        // Reuses the bundle this activity was started with, when present, so its extras travel on
        // to AgreementActivity along with the agreements.
        val bundle = intent.getBundleExtra("bundle") ?: Bundle()
        // The list passed in must be an ArrayList at runtime for this cast to succeed.
        bundle.putParcelableArrayList("AgreementsKey", agreements as ArrayList<AgreementDto>)
        bundle.putString("agreementType", "agreementLogin")
        // Loading is stopped before the agreements screen is launched.
        stopLoading()
        startActivityForResultWithBundle(AgreementActivity::class.java, bundle, LoginActivity.LOGIN_AGREEMENTS_REQUEST_CODE)
    }

    override fun startNormalLogin() {
        showActivity(LoginActivity::class.java, false)
    }

    /**
     * Does nothing when the application is not an MWelnoliaApplication.
     */
    override fun stopLoading() {
        (application as? MWelnoliaApplication)?.globalLoadingSubject?.onNext(LoadingStatus.LOADING_STOP)
    }
}
