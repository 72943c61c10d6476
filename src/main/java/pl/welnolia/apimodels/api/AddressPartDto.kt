/*
 * Kotlinx-serializable holder for a nullable name and itemId, each defaulting to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AddressPartDto(
    val name: String? = null,
    val itemId: Long? = null
)
