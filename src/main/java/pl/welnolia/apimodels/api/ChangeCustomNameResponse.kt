/*
 * Serializable reply whose three fields are all optional and default to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ChangeCustomNameResponse(
    val customerNumber: String? = null,
    val recordNumber: String? = null,
    val name: String? = null
)
