/*
 * Two-value enum, OFFER and MANAGE_ONLINE, that carries no properties.
 */
package pl.welnolia.mtauron.data.model.issue

enum class IssueViewType {
    OFFER,
    MANAGE_ONLINE
}
