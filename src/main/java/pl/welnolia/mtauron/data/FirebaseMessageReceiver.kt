/*
 * Receives push broadcasts, reads the notification fields from the intent extras and stores the
 * result in the user session. onReceive pulls each string, turns the action type and notification
 * place into enums, and passes everything to saveNotification. saveNotification builds the object
 * with prepareNotification from MessagingReceiver before handing it to userSession. The session is
 * injected by Koin lazily, so Koin must be running before the first broadcast arrives.
 */
package pl.welnolia.mtauron.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData

class FirebaseMessageReceiver : BroadcastReceiver(), KoinComponent, MessagingReceiver {

    val userSession: IUserSession by inject()

    private fun saveNotification(
        title: String?,
        body: String?,
        type: ActionType?,
        action: NotificationAction?,
        notificationId: String?,
        objectId: Int?,
        url: String?,
    ) {
        val notification = prepareNotification(
            title = title,
            body = body,
            type = type,
            action = action,
            notificationId = notificationId,
            mainActionObjectId = objectId,
            mainActionLinkUrl = url
        )
        userSession.saveNotification(notification)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // An intent without extras is ignored and nothing is saved.
        intent.extras?.let {
            val title = it.getString("gcm.notification.title")
            val body = it.getString("gcm.notification.body")
            val type =
                ActionType.GetFromString.fromString(it.getString("mainActionLinkActionType"))
            val action =
                NotificationAction.GetFromString.fromString(it.getString(NOTIFICATION_TYPE))
            val notificationId = it.getString("notificationId")
            val objectId = it.getString("mainActionObjectId")
            val url = it.getString("mainActionLinkUrl")

            // A mainActionObjectId that is not a decimal integer is saved as null.
            saveNotification(
                title = title,
                body = body,
                type = type,
                action = action,
                notificationId = notificationId,
                objectId = objectId?.toIntOrNull(),
                url = url
            )
        }
    }

    companion object {
        /**
         * FirebaseMessagingService reads this same key from RemoteMessage data, so both paths
         * agree on where the notification place lives.
         */
        const val NOTIFICATION_TYPE = "mainActionLinkNotificationPlace"
    }
}
