/*
 * Serializable holder for one mobile content entry with text, a nested ObjectLinkDto main link,
 * image links, colour and highlight settings. Every field defaults to null, so absent JSON keys
 * still decode.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Serializable

@Serializable
public data class ManageOnlineMobileDto(
    public val id: Int? = null,
    public val title: String? = null,
    public val body: String? = null,
    public val mainLink: ObjectLinkDto? = null,
    public val iconLink: String? = null,
    public val imageLink: String? = null,
    public val imageClickLink: String? = null,
    public val backgroundColor: String? = null,
    public val isHighlighted: Boolean? = null,
    public val highlightedLabel: String? = null,
)
