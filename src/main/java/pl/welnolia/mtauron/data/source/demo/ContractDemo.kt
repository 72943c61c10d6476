/*
 * Declares read-only contract data: details, the customer phone number, contracts with customer
 * data, payment accounts and two simple contract lists. Three update operations sit alongside
 * them.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.BaseContractDto
import pl.welnolia.apimodels.api.ContractDetailsDto
import pl.welnolia.apimodels.api.ContractsWithCustomerDataDto
import pl.welnolia.apimodels.api.CustomerPhoneNumberDto
import pl.welnolia.apimodels.api.InvoicePaymentAccountDto
import pl.welnolia.apimodels.api.PhoneContractDto

internal interface ContractDemo {

    val contractDetails: ContractDetailsDto
    val customerPhoneNumber: CustomerPhoneNumberDto
    val contractsWithCustomerData: ContractsWithCustomerDataDto
    val paymentAccount: List<InvoicePaymentAccountDto>
    val contractsSimpleWithPhoneNumber:List<PhoneContractDto>
    val contractsSimple:List<BaseContractDto>

    /**
     * Like the other two updates, this takes no new value and returns no result.
     */
    fun updatePhoneNumber()

    fun updateEmail()

    fun updateContractAddressData()
}
