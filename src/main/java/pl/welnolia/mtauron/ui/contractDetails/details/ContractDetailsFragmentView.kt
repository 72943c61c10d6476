package pl.welnolia.mtauron.ui.contractDetails.details

import nd.n_2
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.ContractDetailsDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

/**
 * Each contact field has two edit paths: a temporary value opens an info screen first, and its own
 * click then opens the change screen.
 */
interface ContractDetailsFragmentView : MvpView {

    fun setContractDetailsData(contractDetailsDto: ContractDetailsDto)
    fun handleError()
    /**
     * Unlike the other edit events, this one is typed with CustomerIDNumbers.
     */
    fun editEmailClicked(): n_2<CustomerIDNumbers>
    fun editAddressClicked(): n_2<Any>
    fun editPhoneClicked(): n_2<Any>
    fun editAddressInfoScreenClicked(): n_2<Any>
    fun showAddressChangeInfoScreen()
    fun showAddressChangeScreen(customerIdNumbers: CustomerIDNumbers)
    fun editPhoneInfoScreenClicked(): n_2<Any>
    fun editEmailInfoScreenClicked(): n_2<Any>
    fun showEmailChangeInfoScreen()
    fun showEmailChangeScreen(
        customerIdNumbers: CustomerIDNumbers,
        contractDetailsDto: ContractDetailsDto,
        invoiceEmail: String
    )
    fun showPhoneChangeInfoScreen()
    fun showPhoneChangeScreen(phone: String?, customerIdNumbers: CustomerIDNumbers)
}
