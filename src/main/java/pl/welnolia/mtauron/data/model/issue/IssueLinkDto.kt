/*
 * Link record whose toOfferLink sets isHyperLink only when display is exactly "Link", with case
 * counted.
 */
package pl.welnolia.mtauron.data.model.issue

data class IssueLinkDto(
    var name: String?,
    var link: String?,
    var display: String?
) {
    fun toOfferLink(): IssueLink {
        return IssueLink(name, link, display == "Link")
    }
}
