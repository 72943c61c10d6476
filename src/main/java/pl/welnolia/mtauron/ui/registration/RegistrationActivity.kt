/*
 * Serves as the passive view for a registration presenter: it hands out the current field texts
 * and RxJava streams of clicks, field focus and text events and client-type radio toggles, and the
 * presenter calls back into the show/set methods to mark fields valid or invalid, enable the next
 * button and relabel fields for the chosen client type. onCreate sets the layout before attaching
 * the presenter, and onDestroy detaches it. When the presenter has agreements, the agreement
 * screen is started for a result under request code 1002, and an OK result for that code opens the
 * information screen. Views are looked up with findViewById on every call rather than cached.
 */
package pl.welnolia.mtauron.ui.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.BaseActivity.FieldType
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.AgreementDto
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.ui.agreement.AgreementActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.utils.FocusChange
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.BaseEditText

class RegistrationActivity : LoadingActivity(), RegistrationView {

    /**
     * Koin resolves the presenter on first access, which happens in onCreate through attachView.
     */
    val presenter: RegistrationPresenter by inject()
    /**
     * Read by showWrongPassword: while null or empty, the generic password rules text is shown
     * instead of this message.
     */
    override var wrongErrorMessage: String? = ""
    /**
     * lazy defers the lookup until first use, so it runs after setContentView has inflated the
     * layout.
     */
    override val layoutToBlur: View by lazy {
        findViewById<LinearLayout>(R.id.registrationViewLayoutParent)
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the result coming back from the agreements
         * screen.
         */
        const val REGISTRATION_AGREEMENTS_REQUEST_CODE = 1002
    }

    /**
     * Each getter reads the current text from the BaseEditText wrapper at call time, so the
     * presenter always gets fresh input.
     */
    override fun getSocialNumber() = findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).getText()

    override fun getEmail() = findViewById<BaseEditText>(R.id.registerViewEmailInputParent).getText()

    override fun getPassword() = findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).getText()
    override fun getSecondPassword() = findViewById<BaseEditText>(R.id.registerViewRepeatPasswordInputParent).getText()

    override fun getClientNumber() = findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).getText()

    /**
     * Clicks are delivered on the main thread so the presenter's subscriber may update views
     * directly.
     */
    override fun nextButtonClicked() = RxView.clicks(findViewById<Button>(R.id.registerViewNextButton))
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Merges the inner input's focus events and text events, both tagged with the same FieldType,
     * so the presenter validates from a single FocusChange stream per field.
     */
    override fun socialSecurityNumberChanges(): Observable<FocusChange> = Observable.merge(
            createObservableFocusChange(findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).findViewById<TextView>(R.id.registerViewSocialSecurityInput),
                    FieldType.PESEL_OR_NIP_NUMBER),
            createObservableTextChange(findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).findViewById<TextView>(R.id.registerViewSocialSecurityInput),
                    FieldType.PESEL_OR_NIP_NUMBER)
    )

    /**
     * Unlike the merged streams, this emits raw after-text events; skipInitialValue drops the
     * event RxBinding emits on subscription with the existing text, so only user edits arrive.
     */
    override fun socialNumberChanges() = RxTextView.afterTextChangeEvents(findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent)
            .findViewById<TextView>(R.id.registerViewSocialSecurityInput))
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())


    override fun emailChanges(): Observable<FocusChange> = Observable.merge(
            createObservableFocusChange(findViewById<BaseEditText>(R.id.registerViewEmailInputParent).findViewById<TextView>(R.id.registerViewEmailInput),
                    FieldType.EMAIL),
            createObservableTextChange(findViewById<BaseEditText>(R.id.registerViewEmailInputParent).findViewById<TextView>(R.id.registerViewEmailInput),
                    FieldType.EMAIL)
    )


    override fun passwordChanges(): Observable<FocusChange> = Observable.merge(
            createObservableFocusChange(findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).findViewById<TextView>(R.id.registerViewPasswordInput),
                    FieldType.PASSWORD),
            createObservableTextChange(findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).findViewById<TextView>(R.id.registerViewPasswordInput),
                    FieldType.PASSWORD)
    )

    override fun secondPasswordChanges(): Observable<FocusChange> = Observable.merge(
            createObservableFocusChange(findViewById<BaseEditText>(R.id.registerViewRepeatPasswordInputParent).findViewById<TextView>(R.id.registerViewRepeatPasswordInput),
                    FieldType.REPEAT_PASSWORD),
            createObservableTextChange(findViewById<BaseEditText>(R.id.registerViewRepeatPasswordInputParent).findViewById<TextView>(R.id.registerViewRepeatPasswordInput),
                    FieldType.REPEAT_PASSWORD)
    )


    override fun paymentNumberChanges(): Observable<FocusChange> = Observable.merge(
            createObservableFocusChange(findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).findViewById<TextView>(R.id.registerViewPayerNumberInput),
                    FieldType.PAYER_OR_RECORD_NUMBER),
            createObservableTextChange(findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).findViewById<TextView>(R.id.registerViewPayerNumberInput),
                    FieldType.PAYER_OR_RECORD_NUMBER)
    )

    /**
     * checkedChanges emits the current checked state on subscription and then every toggle, so the
     * presenter can pick a section immediately.
     */
    override fun onIndividualClientChecked() = RxCompoundButton.checkedChanges(findViewById<RadioButton>(R.id.registerViewIndividualClientCheckbox))
            .observeOn(AndroidSchedulers.mainThread())
    override fun onBusinessClientChecked() = RxCompoundButton.checkedChanges(findViewById<RadioButton>(R.id.registerViewBusinessClientCheckbox))
            .observeOn(AndroidSchedulers.mainThread())

    override fun showCorrectEmail() {
        // The analytics event is logged on every call, including repeated valid checks.
        logFirebaseEvent(R.string.analyticsRegisterCorrectEmailAction)
        findViewById<BaseEditText>(R.id.registerViewEmailInputParent).hideError()
    }

    override fun showCorrectPassword() {
        // A valid password clears the error on both the password and the repeat field together.
        findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).hideError()
        findViewById<BaseEditText>(R.id.registerViewRepeatPasswordInputParent).hideError()

    }

    override fun showCorrectSocialSecurityNumber() {
        findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).hideError()
        // The keyboard is also hidden once this number is accepted.
        hideKeyboard()
    }

    override fun showCorrectClientNumber() {
        logFirebaseEvent(R.string.analyticsRegisterCorrectPayerNumberAction)
        findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).hideError()
    }

    override fun showWrongPassword() {
        // Example: wrongErrorMessage "" or null shows the passwordRulesError string; "Too short"
        // shows "Too short".
        if (wrongErrorMessage.isNullOrEmpty())
            findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).showError(getString(R.string.passwordRulesError))
        else
            wrongErrorMessage?.let {
                findViewById<BaseEditText>(R.id.registerViewPasswordInputParent).showError(it)
            }
    }

    override fun showWrongEmailError() {
        logFirebaseEvent(R.string.analyticsRegisterEmailErrorAction)
        findViewById<BaseEditText>(R.id.registerViewEmailInputParent).showError(getString(R.string.emailFormatError))
    }

    /**
     * Logs the same analytics event as the format error, so both cases are counted together.
     */
    override fun showEmailExistError() {
        findViewById<BaseEditText>(R.id.registerViewEmailInputParent).showError(getString(R.string.emailDuplicationError))
        logFirebaseEvent(R.string.analyticsRegisterEmailErrorAction)
    }

    override fun showSocialSecurityNumberError() {
        logFirebaseEvent(R.string.analyticsRegisterSocialSecurityNumberErrorAction)
        findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).showError(getString(R.string.numberIncorrectError))
    }

    override fun showWrongClientNumberNumberLength() {
        findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).showError(getString(R.string.payerNumberIncorrectError))

    }

    override fun showNotTheSamePasswordError() {
        findViewById<BaseEditText>(R.id.registerViewRepeatPasswordInputParent).showError(getString(R.string.passwordDifferError))
    }

    override fun showIncorrectClientNumberError() {
        findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).showError(getString(R.string.occupiedNumberError))
        logFirebaseEvent(R.string.analyticsRegisterPayerNumberErrorAction)

    }

    override fun showDialog(message: String?) {
        // The message is stored on the dialog even when it cannot be shown right now.
        errorDialog.message = message
        // Shown only when canShowErrorDialog allows it, under the default error code on the
        // framework fragment manager.
        if (canShowErrorDialog()) errorDialog.show(ErrorDialog.DEFAULT_ERROR_CODE, fragmentManager, message)
    }

    override fun setPasswordInformation(information: String) {
        findViewById<TextView>(R.id.registerViewPasswordRulesInfo).text = information
    }

    override fun setNextButtonState(enable: Boolean) {
        findViewById<Button>(R.id.registerViewNextButton).isEnabled = enable
    }

    /**
     * The string keys and the type value are literals, so the receiving screen must read exactly
     * the same spellings.
     */
    override fun showAgreementsView(agreements: List<AgreementDto>) {
        Bundle().run {
            // The user model is built by the presenter from an empty list.
            putParcelable("userData", presenter.getUserModel(ArrayList()))
            putString("agreementType", "agrementRegister")
            // The presenter must pass an ArrayList at runtime, otherwise this cast throws
            // ClassCastException.
            putParcelableArrayList("AgreementsKey", agreements as ArrayList<AgreementDto>)
            startActivityForResultWithBundle(AgreementActivity::class.java, this, REGISTRATION_AGREEMENTS_REQUEST_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions are required; a cancelled result or another request code leaves the
        // screen as it is.
        if (resultCode == Activity.RESULT_OK && requestCode == REGISTRATION_AGREEMENTS_REQUEST_CODE) {
            val bundle = Bundle()
            // The enum travels as a Serializable under the "information" key to select the
            // registration-finish content.
            bundle.putSerializable("information", InformationEnum.REGISTRATION_FINISH)
            showActivityWithBundle(InformationActivity::class.java, bundle)
            logFirebaseEvent(R.string.analyticsRegisterView)

        }
    }

    /**
     * Both client-type methods show the same details container and only swap texts; neither ever
     * hides it, so switching type just relabels the fields.
     */
    override fun showBusinessClientSection() {
        findViewById<ConstraintLayout>(R.id.registerViewClientTypeDetails).show()
        findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).setLabel(getString(R.string.payerNumberTitle))
        findViewById<TextView>(R.id.registerViewIdPayerNumberInfo).text = getString(R.string.registerViewPayerNumberRulesInfo)
        // For business clients the number field above takes the tax number title.
        findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).setLabel(getString(R.string.taxNumberTitle))
    }

    override fun showIndividualClientSection() {
        findViewById<ConstraintLayout>(R.id.registerViewClientTypeDetails).show()
        findViewById<BaseEditText>(R.id.registerViewPayerNumberInputParent).setLabel(getString(R.string.payerOrIDNumberTitle))
        findViewById<TextView>(R.id.registerViewIdPayerNumberInfo).text = getString(R.string.registerViewPayerOrIDNumberRulesInfo)
        // For individual clients the same field takes the social security number title.
        findViewById<BaseEditText>(R.id.registerViewSocialSecurityInputParent).setLabel(getString(R.string.socialSecurityNumberTitle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before attachView, because the presenter may subscribe to streams
        // that look up these views.
        setContentView(R.layout.activity_registration)
        (application as? MWelnoliaApplication)?.isDemo = false
        presenter.attachView(this)
        // Touches on the root layout outside inputs are wired to hide the keyboard.
        setupUIForKeyboardHiding(findViewById<LinearLayout>(R.id.registrationViewLayoutParent))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching releases the presenter's reference to this destroyed activity.
        presenter.detachView()
    }
}
