/*
 * Serializable request pairing an optional email address with CustomerIdNumbersDto; both default
 * to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddressChangeRequest(
    val emailAddress: String? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
