/*
 * Serializable reply holding a single optional email address, null when the field is absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailAddressChangeResponse(
    val emailAddress: String? = null
)
