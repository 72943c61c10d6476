/*
 * Pairs a contract's customer ID numbers with a new name for it.
 */
package pl.welnolia.mtauron.data.model.contract

data class ContractNameChangeDto(var customerIDNumbers: CustomerIDNumbers?, var name: String?)
