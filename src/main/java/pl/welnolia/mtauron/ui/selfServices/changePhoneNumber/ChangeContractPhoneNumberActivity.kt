/*
 * Android activity for changing the phone number on a contract, optionally opened in a
 * collect-number mode that swaps the titles. onCreate reads the intent extras into the overridden
 * properties, attaches the injected presenter and hides the keyboard on outside taps. The
 * presenter gets the user's input through the Rx streams: text and focus changes of both number
 * fields, throttled next-button clicks carrying the first number, and the header close button. It
 * then calls back the error, border, shadow, success and dialog methods. Success opens
 * InformationActivity and finishes; a confirmed empty-number dialog submits an empty string
 * through changeContractData.
 */
package pl.welnolia.mtauron.ui.selfServices.changePhoneNumber

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.Observable

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.LoadingActivity
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.information.InformationEnum
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent
import pl.welnolia.mtauron.view.PhoneNumberView
import io.reactivex.android.schedulers.AndroidSchedulers

class ChangeContractPhoneNumberActivity : LoadingActivity(), ChangeContractPhoneNumberView {

    /**
     * Lazy, so the lookup runs on first access, after setContentView has inflated the layout; an
     * earlier lookup would find no view and fail the non-null View type.
     */
    override val layoutToBlur: View by lazy { findViewById<ConstraintLayout>(R.id.changePhoneNumberParentLayout) }

    /**
     * Nullable because it is read with extras?.getBoolean: null when the intent has no extras,
     * false when the key is missing. Only true selects the collect-number titles.
     */
    override var isTypeCollectNumber: Boolean? = false
    /**
     * Becomes 1 only when the intent has no extras at all; with extras but no CONTRACT_COUNT_KEY,
     * getInt gives 0.
     */
    override var contractCount: Int = 0
    override var customerIDNumbers: CustomerIDNumbers? = null

    /**
     * A single injected dialog instance; showEmptyPhoneDialog sets its text and callbacks again
     * before every show.
     */
    private val emptyPhoneDialog: ConfirmationDialog by inject()

    val presenter: ChangeContractPhoneNumberPresenter by inject()

    private fun changeLayout() {
        findViewById<TextView>(R.id.changePhoneNumberViewTitle).text = getString(R.string.updatePhoneNumberHeader)
        findViewById<HeaderComponent>(R.id.header).titleText = getString(R.string.updatePhoneNuberViewTitle)
    }

    /**
     * Confirm callback of the empty-phone dialog: submits an empty string as the new number, then
     * closes the dialog.
     */
    fun changePhoneNumber() {
        presenter.changeContractData("")
        emptyPhoneDialog.dismiss()
    }

    fun dismissEmptyPhoneDialog() {
        emptyPhoneDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_phone_number)
        isTypeCollectNumber = intent.extras?.getBoolean(CHANGE_NUMBER_TYPE)
        contractCount = intent.extras?.getInt(CONTRACT_COUNT_KEY) ?: 1
        customerIDNumbers = getCustomerIdNumbers()

        // Runs after setContentView, so the stream methods can find their views. The extras are
        // already stored, so they hold intent values if the presenter reads them on attach.
        presenter.attachView(this)
        setPreviousPhoneNumber()
        val headerLayout = findViewById<ConstraintLayout>(R.id.changePhoneNumberParentLayout)
        setupUIForKeyboardHiding(headerLayout)
        if (isTypeCollectNumber == TYPE_CHANGE_FROM_COLLECT_PHONE) {
            changeLayout()
        }
    }

    private fun setPreviousPhoneNumber() {
        // Used as a hint rather than text, so the field shows the old number while its content
        // stays empty.
        findViewById<EditText>(R.id.changePhoneNumberViewPreviousNumberInput).hint = previousNumber
    }

    override fun closedClicked(): Observable<Any> =
        findViewById<HeaderComponent>(R.id.header).closeButtonClickedDisposable

    override fun showError() {
        findViewById<TextView>(R.id.changePhoneNumberViewErrorMessage).show()
    }

    override fun hideError() {
        findViewById<TextView>(R.id.changePhoneNumberViewErrorMessage).setGone()
    }

    /**
     * Read on every access. Empty when the extra is missing; the same key passes firstNumber on in
     * openChangeNumberForMorePPE.
     */
    override val previousNumber get() = intent.extras?.getString("phone_number_key") ?: ""

    /**
     * Both getters read the current field text each time, not a stored copy.
     */
    override val firstNumber get() = findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent)
        .getEditText().text.toString()

    override val secondNumber get() =
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).getEditText().text.toString()

    /**
     * Null when the intent carries no CUSTOMER_ID_NUMBERS_KEY parcel.
     */
    override fun getCustomerIdNumbers() = intent.getParcelableExtra<CustomerIDNumbers>(CUSTOMER_ID_NUMBERS_KEY)

    override fun goToSecondNumber() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).requestFocus()
    }

    override fun scrollToDown() {
        findViewById<ScrollView>(R.id.changePhoneNumberContainer).arrowScroll(View.FOCUS_DOWN)
    }

    /**
     * Resets only the first field; setEditTextDefaultBackground below resets both.
     */
    override fun setFirstEditTextDefaultBackground() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).hideBorder()
    }

    override fun setEditTextDefaultBackground() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).hideBorder()
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).hideBorder()
    }

    /**
     * Only marks the repeat field and sets the message text; the message becomes visible through
     * showError.
     */
    override fun showDifferentNumbersError() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).showError()
        findViewById<TextView>(R.id.changePhoneNumberViewErrorMessage).text =
            getString(R.string.phoneNumberDifferErrorMessage)
    }

    override fun handleShadowNewNumber(shouldHandle: Boolean) {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).handleShadow(
            shouldHandle
        )
    }

    override fun handleShadowRepeatNumber(shouldHandle: Boolean) {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).handleShadow(
            shouldHandle
        )
    }

    override fun changeEnableButton(state: Boolean) {
        findViewById<Button>(R.id.changePhoneNumberViewNextButton).isEnabled = state
    }

    /**
     * Null when clickWithThrottle gives null. Otherwise each accepted click emits the first
     * field's text as it is at click time, not when the stream was built.
     */
    override fun changeNumberButtonClicked(): Observable<String>? =
        findViewById<Button>(R.id.changePhoneNumberViewNextButton)
            .clickWithThrottle()
            ?.map {
                findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).getEditText().text.toString()
            }

    override fun closeView() {
        finish()
    }

    override fun showIncorrectEditText() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).showError()
        findViewById<TextView>(R.id.changePhoneNumberViewErrorMessage).text =
            getString(R.string.numberIncorrectError)
    }

    override fun showNumberNotChangedError() {
        findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).showError()
        findViewById<TextView>(R.id.changePhoneNumberViewErrorMessage).text =
            getString(R.string.numberNotChangedError)
    }

    /**
     * Logs the analytics event, opens the information screen under the "information" key, then
     * finishes so back navigation skips this form.
     */
    override fun showChangeDataSuccess() {
        logFirebaseEvent(R.string.analyticsClickChangePhoneNumberButton)
        val bundle = Bundle().apply {
            putSerializable("information", InformationEnum.CHANGE_PHONE_NUMBER)
        }
        showActivityWithBundle(InformationActivity::class.java, bundle)
        finish()
    }

    override fun showChangeDataError() {
        logFirebaseEvent(R.string.analyticsClickErrorChangePhoneNumberButton)
        // The dialog appears only when canShowErrorDialog allows; otherwise the failure is only
        // logged.
        if (canShowErrorDialog()) {
            errorDialog.show(ErrorDialog.SELF_SERVICE_ERROR_CODE, fragmentManager)
        }
    }

    /**
     * skipInitialValue drops the event RxBinding emits with the current state on subscribe, so
     * only real edits arrive, delivered on the main thread.
     */
    override fun phoneFirstNumberChangesWatcher(): Observable<TextViewAfterTextChangeEvent> =
        RxTextView.afterTextChangeEvents(findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).getEditText())
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())

    override fun phoneSecondNumberChangesWatcher(): Observable<TextViewAfterTextChangeEvent> =
        RxTextView.afterTextChangeEvents(findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).getEditText())
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Emits true when the first field gains focus and false when it loses it, skipping the current
     * state at subscribe time.
     */
    override fun phoneFirstNumberChangeFocus(): Observable<Boolean> =
        RxView.focusChanges(findViewById<PhoneNumberView>(R.id.changePhoneNumberViewNewNumberInputComponent).getEditText())
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())

    override fun phoneSecondNumberChangeFocus(): Observable<Boolean> =
        RxView.focusChanges(findViewById<PhoneNumberView>(R.id.changePhoneNumberViewRepeatNewNumberInput).getEditText())
            .skipInitialValue()
            .observeOn(AndroidSchedulers.mainThread())

    override fun showEmptyPhoneDialog() {
        emptyPhoneDialog.animationFileName = "updateAnimation.json"
        emptyPhoneDialog.setDialogText(
            getString(R.string.dataChangeText),
            getString(R.string.nextButtonText),
            getString(R.string.deletePhoneNumberPopupMessageText),
            getString(R.string.closeInfoText)
        )
        emptyPhoneDialog.shouldBoldText = false
        // Passes the two callbacks as function references: the first confirms with an empty
        // number, the second only dismisses.
        emptyPhoneDialog.show(
            fragmentManager,
            ::changePhoneNumber,
            ::dismissEmptyPhoneDialog
        )
    }

    /**
     * Starts the contract list with the first number under "phone_number_key" and does not finish,
     * so this screen stays on the back stack.
     */
    override fun openChangeNumberForMorePPE() {
        val intent = Intent(this, CollectNumberContractListActivity::class.java).putExtra(
            "phone_number_key",
            firstNumber
        )
        startActivity(intent)
    }

    /**
     * [TYPE_CHANGE_FROM_COLLECT_PHONE] passed under [CHANGE_NUMBER_TYPE] makes this activity
     * show the collect phone number titles.
     */
    companion object {
        /**
         * Key for the CustomerIDNumbers parcel read in getCustomerIdNumbers.
         */
        const val CUSTOMER_ID_NUMBERS_KEY = "CustomerIdNumbersKey"
        const val CHANGE_NUMBER_TYPE = "changeNumberType"
        const val TYPE_CHANGE_FROM_COLLECT_PHONE = true
        /**
         * Key read with getInt for contractCount.
         */
        const val CONTRACT_COUNT_KEY = "ContractCountKey"
    }
}
