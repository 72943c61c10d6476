/*
 * Serializable customer name, contact number with its two flags, and email, all optional.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Null defaults let any missing field decode without error.
 */
@Serializable
data class CustomerDataDto(
    val firstName: String? = null,
    val lastName: String? = null,
    val contactNumber: String? = null,
    val isContactNumberChangeable: Boolean? = null,
    val isContactNumberTemporary: Boolean? = null,
    val email: String? = null,
)
