/*
 * Groups the contract list with optional customer objections; the contract list itself is
 * non-null.
 */
package pl.welnolia.mtauron.data.model.contract

import pl.welnolia.mtauron.data.model.agreement.CustomerObjectionDto

data class ContractsWithObjectionsDto(
    val objections: CustomerObjectionDto?,
    val contracts: List<ContractDto>
)
