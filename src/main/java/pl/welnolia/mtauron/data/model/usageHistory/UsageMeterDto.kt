/*
 * Bundles a meter's custom name with its address data and customer ID numbers, all nullable and
 * mutable.
 */
package pl.welnolia.mtauron.data.model.usageHistory

import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

data class UsageMeterDto(
    var customName: String?,
    var addressData: AddressData?,
    var customerIdNumbers: CustomerIDNumbers?
)
