/*
 * Groups account information, objections and contracts for serialization; each field defaults to
 * null if it is missing.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ContractsWithCustomerDataDto(
    val accountInformation: AccountInformationDto? = null,
    val objections: CustomerObjectionDto? = null,
    val contracts: List<ContractDto>? = null
)
