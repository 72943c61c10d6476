/*
 * Describes one mobile offer for kotlinx.serialization; every field is nullable and defaults to
 * null, so JSON that leaves out a key still decodes.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Serializable

/**
 * The main and additional links use ObjectLinkDto, while the icon, image and image-click links are
 * plain strings.
 */
@Serializable
data class OfferMobileDto(
    val additionalLink: ObjectLinkDto? = null,
    val id: Int? = null,
    val title: String? = null,
    val body: String? = null,
    val mainLink: ObjectLinkDto? = null,
    val iconLink: String? = null,
    val imageLink: String? = null,
    val imageClickLink: String? = null,
    val backgroundColor: String? = null,
    val isHighlighted: Boolean? = null,
    val highlightedLabel: String? = null
)
