/*
 * Holds a contract's address data, custom name, customer identifiers and type, all nullable.
 */
package pl.welnolia.mtauron.data.model.contract

data class BaseContractDto(
    var addressData: AddressData?,
    var customName: String?,
    var customerIdNumbers: CustomerIDNumbers?,
    var type: String?
)
