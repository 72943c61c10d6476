package pl.welnolia.mtauron.ui.selfServices.changePhoneNumber

import fc.h_2

import nd.n_2

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

/**
 * View contract for changing a contract phone number. The presenter reads the first, second and
 * previous numbers through the getters below to compare them.
 */
interface ChangeContractPhoneNumberView : MvpView {
    fun changeEnableButton(isEnabled: Boolean)
    fun changeNumberButtonClicked(): n_2<String>
    fun closedClicked(): n_2<Any>
    fun hideError()
    fun phoneSecondNumberChangesWatcher(): n_2<h_2>
    fun phoneFirstNumberChangesWatcher(): n_2<h_2>
    fun setFirstEditTextDefaultBackground()
    fun setEditTextDefaultBackground()
    fun showError()
    fun closeView()
    fun showChangeDataError()
    fun showChangeDataSuccess()
    fun showDifferentNumbersError()
    fun showNumberNotChangedError()
    fun setCustomerIDNumbers(customerIDNumbers: CustomerIDNumbers?)
    /**
     * This variant is nullable. The getter below differs only in letter case and is non-null, so
     * pick by the nullability the caller needs.
     */
    fun getCustomerIDNumbers(): CustomerIDNumbers?
    fun getCustomerIdNumbers(): CustomerIDNumbers
    fun scrollToDown()
    fun hideKeyboard()
    fun showIncorrectEditText()
    fun getFirstNumber(): String
    fun getSecondNumber(): String
    fun goToSecondNumber()
    fun getPreviousNumber(): String
    fun phoneFirstNumberChangeFocus(): n_2<Boolean>
    fun phoneSecondNumberChangeFocus(): n_2<Boolean>
    fun handleShadowNewNumber(showShadow: Boolean)
    fun openChangeNumberForMorePPE()
    fun setContractCount(contractCount: Int)
    fun getContractCount(): Int
    /**
     * Null is a separate outcome from false and callers must handle it.
     */
    fun isTypeCollectNumber(): Boolean?
    fun handleShadowRepeatNumber(showShadow: Boolean)
    fun showEmptyPhoneDialog()

}
