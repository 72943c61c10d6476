/*
 * Describes one issue entry with its type, optional links, image, colour and highlight data; title
 * and description override those of BaseIssue and are also passed to it.
 */
package pl.welnolia.mtauron.data.model.issue

data class Issue(
    var id: Int?,
    var issueType: IssueType,
    var iconLink: String?,
    var imageLink: String?,
    var imageClickLink: String?,
    var mainLink: IssueLink?,
    var additionalLink: IssueLink?,
    var backgroundColor: String?,
    var isHighlighted: Boolean? = false,
    var highlightedLabel: String?,
    override var title: String?,
    override var description: String?
) : BaseIssue(title, description)
