/*
 * Maps stored notification entities to NotificationData and back, with no dependencies and no
 * state. Reading from storage requires title, notificationAction and isRead and throws
 * IllegalArgumentException when any is null. Writing copies every field without checks.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.mtauron.data.entities.NotificationEntity
import pl.welnolia.mtauron.domain.model.NotificationData

class NotificationConverter() {

    fun toDomain(entity: NotificationEntity): NotificationData =
        NotificationData(
            id = entity.id,
            date = entity.date,
            title = requireNotNull(entity.title),
            content = entity.content,
            notificationEventType = entity.notificationEventType,
            notificationAction = requireNotNull(entity.notificationAction),
            isRead = requireNotNull(entity.isRead),
            notificationId = entity.notificationId,
            mainActionObjectId = entity.mainActionObjectId,
            actionUrl = entity.actionUrl
        )

    fun toEntity(domain: NotificationData): NotificationEntity =
        NotificationEntity(
            id = domain.id,
            date = domain.date,
            title = domain.title,
            content = domain.content,
            notificationEventType = domain.notificationEventType,
            notificationAction = domain.notificationAction,
            isRead = domain.isRead,
            notificationId = domain.notificationId,
            mainActionObjectId = domain.mainActionObjectId,
            actionUrl = domain.actionUrl
        )
}
