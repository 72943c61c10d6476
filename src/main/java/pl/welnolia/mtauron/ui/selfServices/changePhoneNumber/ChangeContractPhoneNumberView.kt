/*
 * Declares the contract between a presenter and a screen that collects a new phone number twice.
 * The screen exposes button clicks, text changes and focus changes of both number inputs as
 * Observables, and takes commands to show errors, shadows, dialogs, scrolling and closing. It also
 * holds shared state: customer ID numbers, the contract count and a nullable collect-number flag.
 */
package pl.welnolia.mtauron.ui.selfServices.changePhoneNumber

import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

interface ChangeContractPhoneNumberView : MvpView {
    fun changeEnableButton(isEnabled: Boolean)
    /**
     * The stream is nullable, so a subscriber has to handle a missing Observable before
     * subscribing.
     */
    fun changeNumberButtonClicked(): Observable<String>?
    fun closedClicked(): Observable<Any>
    fun hideError()
    fun phoneSecondNumberChangesWatcher(): Observable<TextViewAfterTextChangeEvent>
    fun phoneFirstNumberChangesWatcher(): Observable<TextViewAfterTextChangeEvent>
    fun setFirstEditTextDefaultBackground()
    fun setEditTextDefaultBackground()
    fun showError()
    fun closeView()
    fun showChangeDataError()
    fun showChangeDataSuccess()
    fun showDifferentNumbersError()
    fun showNumberNotChangedError()
    var customerIDNumbers: CustomerIDNumbers?
    fun getCustomerIdNumbers(): CustomerIDNumbers
    fun scrollToDown()
    fun hideKeyboard()
    fun showIncorrectEditText()
    /**
     * Current texts of the two number inputs and the previous number, read on demand rather than
     * streamed.
     */
    val firstNumber: String
    val secondNumber: String
    fun goToSecondNumber()
    val previousNumber: String
    fun phoneFirstNumberChangeFocus(): Observable<Boolean>
    fun phoneSecondNumberChangeFocus(): Observable<Boolean>
    fun handleShadowNewNumber(showShadow: Boolean)
    fun openChangeNumberForMorePPE()
    var contractCount: Int
    var isTypeCollectNumber: Boolean?
    fun handleShadowRepeatNumber(showShadow: Boolean)
    fun showEmptyPhoneDialog()

}
