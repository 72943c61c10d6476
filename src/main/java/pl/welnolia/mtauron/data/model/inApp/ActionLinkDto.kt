/*
 * Describes where a notification action leads; objectId is the only field that cannot be null.
 */
package pl.welnolia.mtauron.data.model.inApp

data class ActionLinkDto(var actionType: ActionType?,
                         var url: String?,
                         var notificationPlace: NotificationPlace?,
                         var objectId: Int)
