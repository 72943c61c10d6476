/*
 * Serializable address whose five nullable fields all default to null, so payloads missing keys
 * still decode.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AddressChangeResponse(
    val city: String? = null,
    val postalCode: String? = null,
    val street: String? = null,
    val buildingNumber: String? = null,
    val flatNumber: String? = null
)
