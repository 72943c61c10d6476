/*
 * Bundles the contract list with optional account information and customer objections; only the
 * contract list is non-null here.
 */
package pl.welnolia.mtauron.data.model.contract

import pl.welnolia.mtauron.data.model.account.AccountInformationDto
import pl.welnolia.mtauron.data.model.agreement.CustomerObjectionDto

data class ContractsWithCustomerDataDto(
    val accountInformation: AccountInformationDto?,
    val objections: CustomerObjectionDto?,
    val contracts: List<ContractDto>
)
