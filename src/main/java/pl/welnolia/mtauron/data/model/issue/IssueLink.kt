/*
 * Plain holder for a link's name, its target and a hyperlink flag.
 */
package pl.welnolia.mtauron.data.model.issue

data class IssueLink(
    var name: String?,
    var link: String?,
    var isHyperLink: Boolean
)
