/*
 * Drives a screen where the user types a new phone number twice and submits it as a contract phone
 * change. attachView sets the initial button state, loads the validation regex and subscribes to
 * the view's text, focus and click streams, adding every subscription to
 * subscriptionCompositeDisposable. The numbers themselves live in the view (firstNumber,
 * secondNumber, previousNumber), and only phoneRegex is held here. Submission sends the view's
 * customer ids directly, fetches them from contract data first, or opens a separate flow when
 * there are several contracts.
 */
package pl.welnolia.mtauron.ui.selfServices.changePhoneNumber

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.app.Values
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.customRegexPhone
import pl.welnolia.mtauron.core.utils.isInteger
import pl.welnolia.mtauron.data.DataSourceProvider
import pl.welnolia.mtauron.data.model.contract.ContractValidationDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeRequest
import pl.welnolia.mtauron.data.model.contract.PhoneNumberChangeResponse

class ChangeContractPhoneNumberPresenter (val dataSourceProvider: DataSourceProvider) : BasePresenter<ChangeContractPhoneNumberView>() {

    /**
     * Stays blank until getValidators succeeds, and isValidNumber then falls back to a
     * length-and-digits check.
     */
    var phoneRegex: String = ""

    override fun attachView(view: ChangeContractPhoneNumberView) {
        super.attachView(view)
        // Runs before the regex request completes, so the initial button state uses the fallback
        // validation.
        handleButtonEnabled()
        getValidators()
        subscribeToChangeFirstPhoneNumber()
        subscribeToChangeSecondPhoneNumber()
        subscribeToChangeNumberButtonClicked()
        subscribeFirstTextWatcher()
        subscribeSecondTextWatcher()
        subscribeToCloseClicked()
    }

    /**
     * Takes customerIdNumbers from the first returned contract; an empty list passes null to
     * changePhoneNumber rather than stopping.
     */
    private fun getContractData(phoneNumber: String) {
        dataSourceProvider.dataSource.getContractsSimpleWithPhoneNumber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data ->
                    changePhoneNumber(phoneNumber, data.firstOrNull()?.customerIdNumbers)
                }, { t: Throwable ->
                    view?.showChangeDataError()
                }).addTo(subscriptionCompositeDisposable)
    }

    private fun getValidators() {
        dataSourceProvider.dataSource.getContractValidations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ data: ContractValidationDto ->
                    if (data.phoneRegex != null)
                        // The error handler below is empty, so a failed request leaves phoneRegex
                        // blank for the presenter's lifetime.
                        phoneRegex = data.phoneRegex!!
                }, {
                }).addTo(subscriptionCompositeDisposable)
    }

    private fun handleButtonEnabled() {
        view?.apply {
            when {
                // Two empty fields enable the button; the click handler then shows the empty-phone
                // dialog instead of submitting.
                this.firstNumber.isEmpty() && this.secondNumber.isEmpty() -> changeEnableButton(true)
                isTheSameCorrectNumber(this) -> changeEnableButton(true)
                else -> changeEnableButton(false)
            }
        }
    }

    private fun handleCorrectFirstNumber() {
        view?.apply {
            setFirstEditTextDefaultBackground()
            hideError()
        }
    }

    private fun handleCorrectNumbers() {
        view?.apply {
            changeEnableButton(true)
            hideError()
            hideKeyboard()
            setEditTextDefaultBackground()
        }
    }

    private fun handleDifferentNumbers() {
        view?.apply {
            showDifferentNumbersError()
            showError()
            changeEnableButton(false)
        }
    }

    private fun handleFinishWriteFirstNumber(e: TextViewAfterTextChangeEvent) {
        // Uses exact equality, so focus jumps to the repeat field only at the moment the first
        // field reaches the maximum length.
        if (e.editable().toString().length == Values.MAX_PHONE_LENGTH) {
            view?.goToSecondNumber()
        }
    }

    private fun handleFinishWriteRepeatNumber(e: TextViewAfterTextChangeEvent) {
        // A full-length repeat number triggers the full comparison without waiting for focus
        // changes.
        if (e.editable().toString().length == Values.MAX_PHONE_LENGTH) {
            view?.hideKeyboard()
            handlePhoneNumber()
        }
    }

    private fun handleIncorrectFirstPhoneNumber() {
        view?.apply {
            changeEnableButton(false)
            // Separates a malformed number from one identical to previousNumber, which gets its
            // own error.
            if (isNumberChanged()) {
                showIncorrectEditText()
            } else {
                showNumberNotChangedError()
            }
            showError()
        }
    }

    private fun handleNumberNotChanged() {
        view?.apply {
            changeEnableButton(false)
            showNumberNotChangedError()
            showError()
        }
    }

    /**
     * Order matters: equal but invalid or unchanged numbers must be caught before the plain
     * equality check would accept them.
     */
    private fun handlePhoneNumber() {
        view?.apply {
            when {
                isTheSameWrongNumbers() -> handleIncorrectFirstPhoneNumber()
                isNumberTheSame() -> handleCorrectNumbers()
                else -> handleDifferentNumbers()
            }
        }
    }

    private fun isNumberChanged(): Boolean {
        // Uses Kotlin's nullable equals, so with no view both sides are null and the number counts
        // as unchanged.
        return !(view?.firstNumber.equals(view?.previousNumber))
    }

    private fun isNumberTheSame(): Boolean {
        // With no view attached both sides are null, so this returns true.
        return view?.firstNumber == view?.secondNumber
    }

    private fun isTheSameCorrectNumber(view: ChangeContractPhoneNumberView): Boolean {
        return isNumberTheSame()
        && isValidNumber(view.secondNumber)
        && isNumberChanged()
    }

    private fun isTheSameWrongNumbers(): Boolean {
        return isNumberTheSame()
        && (!isValidNumber(view?.firstNumber ?: "") || !isNumberChanged())
    }

    private fun isValidNumber(phoneNumber: String): Boolean {
        // Blank input counts as valid so empty fields raise no error; without a regex, a value one
        // character shorter than MAX_PHONE_LENGTH fails even if all digits.
        return if(phoneNumber.isBlank()) true
            else if (phoneRegex.isBlank()) phoneNumber.length == Values.MAX_PHONE_LENGTH && isInteger(phoneNumber)
            else customRegexPhone(phoneNumber, phoneRegex)
    }

    /**
     * Valid and changed clears the error, valid but unchanged shows the not-changed error, and
     * invalid goes to the incorrect-number handler.
     */
    private fun lostFocusOnFirstNumber() {
        if(isValidNumber(view?.firstNumber ?: "")) {
            if (isNumberChanged()) {
                handleCorrectFirstNumber()
            } else {
                handleNumberNotChanged()
            }
        } else {
            handleIncorrectFirstPhoneNumber()
        }
    }

    private fun subscribeFirstTextWatcher() {
        view?.phoneFirstNumberChangesWatcher()?.subscribe {
                    handleFinishWriteFirstNumber(it)
                    handleButtonEnabled()
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeSecondTextWatcher() {
        view?.phoneSecondNumberChangesWatcher()
                ?.subscribe {
                    handleFinishWriteRepeatNumber(it)
                    handleButtonEnabled()
            }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToChangeFirstPhoneNumber() {
        view?.phoneFirstNumberChangeFocus()?.subscribe { hasFocus ->
            if(!hasFocus) {
                lostFocusOnFirstNumber()
            }
            // The shadow is updated on both gaining and losing focus.
            view?.handleShadowNewNumber(hasFocus)
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToChangeNumberButtonClicked() {
        view?.changeNumberButtonClicked()?.subscribe {
            if(it.isEmpty()) {
                view?.showEmptyPhoneDialog()
            }
            else {
                changeContractData(it)
            }
        }?.addTo(subscriptionCompositeDisposable)
    }

    fun changeContractData(phoneNumber: String) {
        if (view?.isTypeCollectNumber == true) {
            // More than one contract opens the multi-PPE flow with no request here; one or fewer
            // fetches contract data first, and both of those branches do the same thing.
            if (view?.contractCount!! > 1) {
                view?.openChangeNumberForMorePPE()
            } else if (view?.contractCount == 1) {
                getContractData(phoneNumber)
            } else {
                getContractData(phoneNumber)
            }
        } else {
            // Uses the view's customerIDNumbers as given, which may be null.
            changePhoneNumber(phoneNumber, view?.customerIDNumbers)
        }
    }

    private fun subscribeToChangeSecondPhoneNumber() {
        view?.phoneSecondNumberChangeFocus()?.subscribe { hasFocus ->
            view?.handleShadowRepeatNumber(hasFocus)
            if(hasFocus)
                view?.scrollToDown()
            // Re-runs the number comparison on any focus change, but only once the repeat field
            // holds a full-length number.
            if(view?.secondNumber?.length == Values.MAX_PHONE_LENGTH)
                handlePhoneNumber()
        }?.addTo(subscriptionCompositeDisposable)
    }

    /**
     * The response body is ignored; only success or failure reaches the view.
     */
    fun changePhoneNumber(phoneNumber: String, customerIDNumbers: CustomerIDNumbers?) {
        dataSourceProvider.dataSource
                .updatePhoneNumber(PhoneNumberChangeRequest(phoneNumber, customerIDNumbers))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ _: PhoneNumberChangeResponse ->
                    view?.showChangeDataSuccess()
                }, { _: Throwable ->
                    view?.showChangeDataError()
                }).addTo(subscriptionCompositeDisposable)
    }


    private fun subscribeToCloseClicked() {
        // Closing only delegates to the view; subscriptions are not disposed here.
        view?.closedClicked()?.subscribe {
            view?.closeView()
        }?.addTo(subscriptionCompositeDisposable)
    }
}
