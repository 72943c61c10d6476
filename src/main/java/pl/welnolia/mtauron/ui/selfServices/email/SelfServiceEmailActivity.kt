/*
 * Screen for changing an email address, entered twice, that feeds input streams to an injected
 * presenter and carries out the presenter's callbacks. onCreate attaches the view, shows the
 * previous address as a hint and passes the customer data from the intent extras. Text and click
 * streams are built on demand from the two BaseEditText inputs. Each submitted EmailChangeRequest
 * takes its address from the repeat input and its ID numbers from the "customerIdNumbersKey"
 * extra. The presenter drives which error, dialog or success screen appears next.
 */
package pl.welnolia.mtauron.ui.selfServices.email

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.Observable

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.EmailChangeRequest
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.BaseEditText

class SelfServiceEmailActivity : LoadingActivity(), SelfServiceEmailView {

    /**
     * One injected dialog instance serves both showEmptyEmailDialog and its two callbacks, which
     * dismiss it.
     */
    private val emptyEmailDialog by inject<ConfirmationDialog>()
    /**
     * Lazy, because the lookup only succeeds after setContentView has inflated the layout.
     */
    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.changeEmailParentLayout) }
    val presenter by inject<SelfServiceEmailPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_email_selfservice)
        presenter.attachView(this)
        setPreviousEmail()
        val customerData = intent.extras?.getParcelable<ContractDetailsDto>("customerContractDataKey")
        presenter.setCustomerData(customerData)
        changeEnableNextButton(customerData?.contractData?.isEmailAddressRemovable == true)
        setupUIForKeyboardHiding(findViewById<ConstraintLayout>(R.id.changeEmailParentLayout))
        // The repeat input starts disabled and is enabled only through later calls to
        // changeEnableRepeatEmailInput.
        changeEnableRepeatEmailInput(false)
    }

    override fun closeView() {
        finish()
    }

    override fun closedClicked(): Observable<Any> {
        return findViewById<HeaderComponent>(R.id.changeEmailHeader).closeButtonClickedDisposable
    }

    override fun changeEnableNextButton(isEnabled: Boolean) {
        findViewById<Button>(R.id.changeEmailAddressViewNextButton).isEnabled = isEnabled
    }

    override fun changeEnableRepeatEmailInput(isEnabled: Boolean) {
        findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).isEnabled = isEnabled
    }

    /**
     * The ?.map keeps a null result when clickWithThrottle returns null. The address is read from
     * the repeat input at click time, and the ID numbers are null if the extra is missing.
     */
    override fun nextButtonClicked(): Observable<EmailChangeRequest>? {
        return findViewById<Button>(R.id.changeEmailAddressViewNextButton).clickWithThrottle()?.map {
            EmailChangeRequest(
                    findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).text,
                    intent.extras?.getParcelable("customerIdNumbersKey"))
        }
    }

    // Initial values are skipped; each change is paired with the current value of the other input
    override fun emailInputChanged(): Observable<Pair<String, String>> {
        return RxTextView.textChanges(findViewById<BaseEditText>(R.id.changeEmailAddressViewNewEmailInputLabel).editText).skipInitialValue().map {
            Pair(it.toString(), findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).text)
        }
    }

    /**
     * The pair keeps the same order as in emailInputChanged, new address first and repeat second,
     * so one consumer can handle both streams.
     */
    override fun repeatEmailInputChanged(): Observable<Pair<String, String>> {
        return RxTextView.textChanges(findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).editText).skipInitialValue().map {
            Pair(findViewById<BaseEditText>(R.id.changeEmailAddressViewNewEmailInputLabel).text, it.toString())
        }
    }

    override fun showChangeDataError() {
        // The event is logged before the canShowErrorDialog check, so it is recorded even when no
        // dialog is shown.
        logFirebaseEvent(R.string.analyticsClickErrorChangeEInvoiceEmailAddressButton)
        if (canShowErrorDialog()) {
            errorDialog.show(ErrorDialog.SELF_SERVICE_ERROR_CODE, fragmentManager)
        }
    }

    override fun showChangeDataSuccess() {
        logFirebaseEvent(R.string.analyticsClickChangeEInvoiceEmailAddressButton)
        // The success screen is told which message to show through the "information" key. The
        // finish that follows removes this screen from the back stack.
        showActivityWithBundle(InformationActivity::class.java, Bundle().apply { putSerializable("information", InformationEnum.CHANGE_EMAIL_ADDRESS) })
        finish()
    }

    override fun showEmailAddressNotChangedError() {
        // All three error methods share one message TextView, so the most recent call decides the
        // text shown.
        findViewById<BaseEditText>(R.id.changeEmailAddressViewNewEmailInputLabel).showError()
        findViewById<TextView>(R.id.changeEmailAddressViewErrorMessage).apply {
            setText(R.string.emailNotChangedError)
            show()
        }
    }

    override fun showDataNotSameError() {
        findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).showError()
        findViewById<TextView>(R.id.changeEmailAddressViewErrorMessage).apply {
            setText(R.string.emailAddressDifferErrorMessage)
            show()
        }
    }

    override fun showInvalidEmailError() {
        findViewById<BaseEditText>(R.id.changeEmailAddressViewNewEmailInputLabel).showError()
        findViewById<TextView>(R.id.changeEmailAddressViewErrorMessage).apply {
            setText(R.string.emailFormatError)
            show()
        }
    }

    override fun hideEmailLabelError() {
        // Hiding either input's error also hides the shared message, even when the other input set
        // it.
        findViewById<BaseEditText>(R.id.changeEmailAddressViewNewEmailInputLabel).hideError()
        findViewById<TextView>(R.id.changeEmailAddressViewErrorMessage).apply {
            setGone()
        }
    }

    override fun hideEmailRepeatLabelError() {
        findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).hideError()
        findViewById<TextView>(R.id.changeEmailAddressViewErrorMessage).apply {
            setGone()
        }
    }

    internal fun changePhoneNumber() {
        // The request is built the same way as in nextButtonClicked but is passed to the presenter
        // directly, not through the click stream. The dialog is dismissed after the request is
        // handed over.
        presenter.changeUserEmail(
                EmailChangeRequest(
                        findViewById<BaseEditText>(R.id.changeEmailAddressViewRepeatEmailInput).text,
                        intent.extras?.getParcelable("customerIdNumbersKey"))
        )
        emptyEmailDialog.dismiss()
    }

    internal fun dismissEmptyPhoneDialog() {
        emptyEmailDialog.dismiss()
    }

    override fun showEmptyEmailDialog() {
        emptyEmailDialog.setDialogText(
                getString(R.string.dataChangeText),
                getString(R.string.nextButtonText),
                getString(R.string.deleteEmailAddressPopupMessageText),
                getString(R.string.closeInfoText))
        // The animation file is set before show, so it is in place when the dialog appears.
        emptyEmailDialog.animationFileName = "updateAnimation.json"
        // The first callback submits the change and the second only closes the dialog.
        emptyEmailDialog.show(fragmentManager,
                { changePhoneNumber() },
                { dismissEmptyPhoneDialog() }
        )
    }

    private fun setPreviousEmail() {
        // The old address appears as a hint, not as editable text, and the hint is empty when the
        // extra is absent.
        findViewById<EditText>(R.id.changeEmailViewPreviousEmailInput).hint = intent.extras?.getString("customerEmailAddressKey")
                ?: ""
    }

}
