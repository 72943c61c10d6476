/*
 * Holds a contract address; only postalCode is non-null, and only street has a default (null).
 */
package pl.welnolia.mtauron.data.model.contract

data class ContractAddressDto(
    var postalCode: String,
    var street:String? = null,
    var city: String?,
    var buildingNumber: String?,
    var flatNumber: String?
)
