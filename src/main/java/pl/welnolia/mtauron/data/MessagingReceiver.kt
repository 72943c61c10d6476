/*
 * Provides implementers with a shared way to build a NotificationData from parsed push fields,
 * stamped with the current time and marked unread.
 */
package pl.welnolia.mtauron.data

import java.util.Date

import kotlin.random.Random

import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData

interface MessagingReceiver {

    fun prepareNotification(
        title: String?,
        body: String?,
        type: ActionType?,
        action: NotificationAction?,
        notificationId: String?,
        mainActionObjectId: Int?,
        mainActionLinkUrl: String?
    ): NotificationData {
        // A null or empty id is replaced by a random Int as text, which can be negative, such as
        // "-51234"; these ids are not checked for clashes.
        val finalNotificationId =
            if (notificationId.isNullOrEmpty()) {
                Random.nextInt().toString()
            }
            else {
                notificationId
            }

        return NotificationData(
            Date(),
            title,
            body,
            type,
            action,
            false,
            finalNotificationId,
            mainActionObjectId,
            mainActionLinkUrl
        )
    }

}
