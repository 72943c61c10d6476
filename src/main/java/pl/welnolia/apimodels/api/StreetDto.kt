/*
 * Serializable street record holding optional name variants and two Long ids; any field missing
 * from input decodes to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class StreetDto(
    val name: String? = null,
    val prefix: String? = null,
    val postfix: String? = null,
    val fullName: String? = null,
    val shortName: String? = null,
    val ownerId: Long? = null,
    val itemId: Long? = null,
)
