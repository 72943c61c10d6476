/*
 * Groups a list of issues under a title and description, with expanded and highlighted state.
 */
package pl.welnolia.mtauron.data.model.issue

data class IssueCategory(
    var isEmpty: Boolean?,
    var isExpanded: Boolean,
    var isHighlighted: Boolean,
    var issues: List<Issue>,
    override var title: String?,
    override var description: String?
) : BaseIssue(title, description)
