/*
 * Converts notifications between the stored NotificationEntity and the NotificationData domain
 * model, copying the same ten fields in both directions.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.mtauron.data.database.entities.NotificationEntity
import pl.welnolia.mtauron.domain.model.NotificationData

class NotificationConverterImpl : NotificationConverter {

    /**
     * title, notificationAction and isRead must be set in the entity, since each is forced with !!
     * and a null one throws NullPointerException. The other fields are copied as they are.
     */
    override fun fromEntity(
        entity: NotificationEntity,
    ): NotificationData =
        NotificationData(
            id = entity.id,
            date = entity.date,
            title = entity.title!!,
            content = entity.content,
            notificationEventType = entity.notificationEventType,
            notificationAction = entity.notificationAction!!,
            isRead = entity.isRead!!,
            notificationId = entity.notificationId,
            mainActionObjectId = entity.mainActionObjectId,
            actionUrl = entity.actionUrl
        )

    /**
     * Writes every field back one to one, mirroring fromEntity, with no checks or conversions.
     */
    override fun toEntity(
        domain: NotificationData,
    ): NotificationEntity =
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
