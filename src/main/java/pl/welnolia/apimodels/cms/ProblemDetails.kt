/*
 * Serializable error payload; every field is nullable and defaults to null when missing.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Serializable

@Serializable
data class ProblemDetails(
    val type: String? = null,
    val title: String? = null,
    val status: Int? = null,
    val detail: String? = null,
    val instance: String? = null)
