/*
 * Request carrying a new name plus customer identifiers; both fields may be omitted.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCustomNameRequest(
    val name: String? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null,
)
