/*
 * Serializable address-change body with nullable fields that default to null; city and street are
 * AddressPartDto objects.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AddressChangeRequest(
    val postalCode: String? = null,
    val city: AddressPartDto? = null,
    val street: AddressPartDto? = null,
    val buildingNumber: String? = null,
    val flatNumber: String? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
