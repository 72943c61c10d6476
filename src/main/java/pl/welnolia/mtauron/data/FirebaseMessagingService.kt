/*
 * Handles Firebase Cloud Messaging callbacks for the app. Each incoming message is logged, the
 * notification channel is set up, and the message is handed to CustomNotificationManager together
 * with its notification place, defaulting to the CUSTOM action value. A new registration token is
 * stored in the user session through saveDeviceTokenToRegister.
 */
package pl.welnolia.mtauron.data

import android.util.Log
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.Single
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.utils.android.CustomNotificationManager

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * Lazy because the service's application is only attached after construction, so building the
     * manager in a field initializer would cast before the application exists.
     */
    private val notificationManager: CustomNotificationManager by lazy {
        CustomNotificationManager(this, application as MWelnoliaApplication)
    }

    private fun logNotificationData(remoteMessage: RemoteMessage) {
        val data =
            "Firebase received message: $remoteMessage" +
                    "\ndata: ${remoteMessage.data}" +
                    "\ntitle: ${remoteMessage.notification?.title}," +
                    "\nbody: ${remoteMessage.notification?.body}," +
                    "\nnotification action: ${remoteMessage.data[FirebaseMessageReceiver.NOTIFICATION_TYPE]}," +
                    "\nissue id: ${remoteMessage.data["mainActionObjectId"]}," +
                    "\nnotification id: ${remoteMessage.data["notificationId"]}," +
                    "\nimage url: ${remoteMessage.notification?.imageUrl}," +
                    "\naction type: ${remoteMessage.data["mainActionLinkActionType"]}," +
                    "\nlink url: ${remoteMessage.data["mainActionLinkUrl"]}"
        // Debug-level log of the full payload, including ids and URLs, under the
        // pushNotificationDebug tag.
        Log.d("pushNotificationDebug", data)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        logNotificationData(remoteMessage)
        notificationManager.setupNotificationChannel()
        // For example, a data payload without mainActionLinkNotificationPlace passes
        // NotificationAction.CUSTOM.value, while any value that is present, known or not, is
        // passed through as is.
        notificationManager.sendNotification(
            remoteMessage,
            remoteMessage.data[FirebaseMessageReceiver.NOTIFICATION_TYPE]
                ?: NotificationAction.CUSTOM.value
        )
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Runs on the calling thread because no scheduler is set. A failed cast or null
        // userSession makes the callable return null, which RxJava reports as an error that is
        // only printed.
        Single.fromCallable {
            (application as? MWelnoliaApplication)?.userSession?.saveDeviceTokenToRegister(token)
        }.toObservable().subscribe(
            {},
            { t ->
                t.printStackTrace()
            },
        )
    }
}
