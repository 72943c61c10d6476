/*
 * Raw category data that toIssueCategoryModel turns into an IssueCategory, converting every object
 * with toOffer.
 */
package pl.welnolia.mtauron.data.model.issue

data class IssueCategoryDto(
    var isEmpty: Boolean?,
    var isHighlighted: Boolean?,
    var name: String?,
    var description: String?,
    var collapse: String?,
    var objects: List<IssueDto>
) {
    fun toIssueCategoryModel(): IssueCategory = IssueCategory(
            isEmpty,
            collapse == "NotCollapsed",
            isHighlighted ?: false,
            objects.map { it.toOffer() },
            name,
            description
    )
}
