/*
 * Holds a nullable issue record and turns it into an Issue, mapping display to an IssueType and
 * each link to an IssueLink.
 */
package pl.welnolia.mtauron.data.model.issue

data class IssueDto(
    var additionalLink: IssueLinkDto?,
    var id: Int?,
    var title: String?,
    var body: String?,
    var display: String?,
    var mainLink: IssueLinkDto?,
    var iconLink: String?,
    var imageLink: String?,
    var imageClickLink: String?,
    var backgroundColor: String?,
    var isHighlighted: Boolean? = false,
    var highlightedLabel: String?
) {
    /**
     * A null link stays null instead of being converted, and any display other than "Image" (in
     * any case) becomes TEXT.
     */
    fun toOffer(): Issue {
        return Issue(
            id,
            IssueType.getOfferType(display),
            iconLink,
            imageLink,
            imageClickLink,
            mainLink?.toOfferLink(),
            additionalLink?.toOfferLink(),
            backgroundColor,
            isHighlighted,
            highlightedLabel,
            title,
            body
        )
    }
}
