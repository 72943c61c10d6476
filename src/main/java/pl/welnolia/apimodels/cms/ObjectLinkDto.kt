/*
 * Serializable link entry with an optional name, target and display style, and each field defaults
 * to null when absent from input.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class ObjectLinkDto(
    @SerialName(value = "name")
    val name: String? = null,
    @SerialName(value = "link")
    val link: String? = null,
    @SerialName(value = "display")
    val display: pl.welnolia.apimodels.cms.ObjectLinkDisplay? = null
)
