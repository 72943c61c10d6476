/*
 * Holds one notification record with its date, texts, action data and read flag; every field
 * except id may be null.
 */
package pl.welnolia.mtauron.data.entities

import kotlinx.datetime.LocalDateTime
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

/**
 * Equality and copy() cover all ten fields, so two records sharing an id but differing in isRead
 * are unequal.
 */
data class NotificationEntity(
    val id: String,
    val date: LocalDateTime?,
    val title: String?,
    val content: String?,
    val notificationEventType: ActionType?,
    val notificationAction: NotificationAction?,
    val isRead: Boolean?,
    val notificationId: String?,
    val mainActionObjectId: Int?,
    val actionUrl: String?
)
