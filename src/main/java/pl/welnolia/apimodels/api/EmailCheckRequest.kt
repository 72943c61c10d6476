/*
 * Serializable request carrying one optional email string, which defaults to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class EmailCheckRequest(
    val email: String? = null
)
