/*
 * Same five optional address fields as AddressChangeResponse plus two nullable flags, where null
 * means unset rather than false.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AddressDataDto(
    val city: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val buildingNumber: String? = null,
    val flatNumber: String? = null,
    val isAddressChangeable: Boolean? = null,
    val isAddressTemporary: Boolean? = null
)
