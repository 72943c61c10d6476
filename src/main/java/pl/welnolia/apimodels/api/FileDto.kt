/*
 * JSON model wrapping optional file contents as a string, null when missing.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FileDto(
    @SerialName("contents")
    val contents: String? = null,
)
