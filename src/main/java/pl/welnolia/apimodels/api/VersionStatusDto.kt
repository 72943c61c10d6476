/*
 * Holds version status data for kotlinx.serialization; every field defaults to null, so a key
 * missing from the input decodes as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class VersionStatusDto(
    val version: String? = null,
    @Contextual
    val releaseDate: LocalDateTime? = null,
    val canUpdate: Boolean? = null,
)
