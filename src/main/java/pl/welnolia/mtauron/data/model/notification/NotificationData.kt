/*
 * Holds one notification's display and action fields; everything except the id may be null, and
 * only the read flag can be reassigned.
 */
package pl.welnolia.mtauron.data.model.notification

import java.util.Date
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.inApp.ActionType

/**
 * Equality covers all nine fields, so flipping isRead makes otherwise identical copies unequal.
 */
data class NotificationData(
    val date: Date?,
    val title: String?,
    val content: String?,
    val notificationEventType: ActionType?,
    val notificationAction: NotificationAction?,
    var isRead: Boolean?,
    val notificationId: String,
    val mainActionObjectId: Int?,
    val actionUrl: String?
)
