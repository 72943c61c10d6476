/*
 * Declares what the contract details screen offers its presenter: a way to show loaded details or
 * an error, click streams for the edit and info-screen buttons, and calls that open either screen.
 */
package pl.welnolia.mtauron.ui.contractDetails.details

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

interface ContractDetailsFragmentView : MvpView {

    fun setContractDetailsData(contractDetailsDto: ContractDetailsDto)
    fun handleError()
    /**
     * Unlike the other click streams, this one emits the customer ID numbers that the email change
     * screen receives.
     */
    fun editEmailClicked(): Observable<CustomerIDNumbers>
    fun editAddressClicked(): Observable<Any>
    fun editPhoneClicked(): Observable<Any>
    fun editAddressInfoScreenClicked(): Observable<Any>
    fun showAddressChangeInfoScreen()
    fun showAddressChangeScreen(customerIdNumbers: CustomerIDNumbers)
    fun editPhoneInfoScreenClicked(): Observable<Any>
    fun editEmailInfoScreenClicked(): Observable<Any>
    fun showEmailChangeInfoScreen()
    fun showEmailChangeScreen(
        customerIdNumbers: CustomerIDNumbers,
        contractDetailsDto: ContractDetailsDto,
        invoiceEmail: String
    )
    fun showPhoneChangeInfoScreen()
    fun showPhoneChangeScreen(phone: String?, customerIdNumbers: CustomerIDNumbers)
}
