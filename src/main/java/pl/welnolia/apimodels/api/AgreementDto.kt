/*
 * Kotlinx-serializable record of id, name, companyName, isRequired and a changes list; every field
 * defaults to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class AgreementDto(
    val id: Long? = null,
    val name: String? = null,
    val companyName: String? = null,
    val isRequired: Boolean? = null,
    val changes: List<String>? = null
)
