/*
 * Describes an action target: its type, URL, placement and object id, with every field nullable.
 */
package pl.welnolia.mtauron.features.common.inapp.models

data class ActionLink(
    val actionType: ActionType?,
    val url: String?,
    val notificationPlace: NotificationPlace?,
    val objectId: Int?
)
