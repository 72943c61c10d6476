/*
 * Receives push tokens and data messages from the Huawei push service. A new token is saved
 * through the application's user session. A data message is shown as a system notification, turned
 * into a NotificationData record through the MessagingReceiver default method, and stored in the
 * Koin-provided user session. Both helpers are created lazily, so nothing is built until the first
 * message arrives.
 */
package pl.welnolia.mtauron.data

import android.os.Bundle
import android.util.Log

import com.huawei.hms.push.HmsMessageService
import com.huawei.hms.push.RemoteMessage

import io.reactivex.Observable

import org.koin.core.component.KoinComponent

import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.NotificationData
import pl.welnolia.mtauron.utils.android.CustomNotificationManager

class HuaweiMessagingService: HmsMessageService(), KoinComponent, MessagingReceiver {
    val TAG = "PushDemoLog"

    /**
     * The notification manager is built on first use, and this cast throws if the application is
     * not an MWelnoliaApplication.
     */
    private val notificationManager by lazy {
        CustomNotificationManager(
            this,
            application as MWelnoliaApplication
        )
    }

    /**
     * The session is resolved from Koin on first access, and the synchronized lazy lets only one
     * thread do the lookup.
     */
    val userSession: IUserSession by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(IUserSession::class, null, null)
    }

    override fun onMessageSent(messageId: String?) {

    }

    override fun onSendError(messageId: String?, exception: java.lang.Exception?) {

    }

    override fun onNewToken(token: String, bundle: Bundle) {
        Log.i(TAG, "receive token")
        if (token.isNotEmpty()) {
            saveToken(token)
        }
    }
    override fun onTokenError(e: Exception) {
        super.onTokenError(e)
    }

    /**
     * No scheduler is set, so the callable runs on the calling thread during subscribe and the
     * save finishes before dispose is reached. Failures are only printed.
     */
    private fun saveToken(token: String) {
        // The safe cast means nothing is saved if the application is not an MWelnoliaApplication.
        Observable.fromCallable {
            (application as? MWelnoliaApplication)?.userSession?.saveDeviceTokenToRegister(token)
        }
            .ignoreElements()
            .subscribe(
                {  },
                { e -> e.printStackTrace() }
            )
            .dispose()
    }

    override fun getKoin() = super<KoinComponent>.getKoin()

    override fun onMessageReceived(message: RemoteMessage?) {
        if (message == null) {
            return
        }
        // Messages whose data map is null or empty are ignored, and no notification or record is
        // made for them.
        if (!message.data.isNullOrEmpty()) {
            Log.i(TAG, "Message data payload: " + message.data)
            // The channel is set up again for every message before the notification is sent.
            notificationManager.setupNotificationChannel()
            notificationManager.sendNotification(message)

            val title = message.dataOfMap["title"] as String?
            val body = message.dataOfMap["body"] as String?
            val type = ActionType.fromString(message.dataOfMap["mainActionLinkActionType"] as String?)
            // A missing or unknown place becomes CUSTOM. For example, "renewal" gives RENEWAL and
            // "foo" gives CUSTOM.
            val action = NotificationAction.fromString(message.dataOfMap["mainActionLinkNotificationPlace"] as String?)
            val notificationId = message.dataOfMap["notificationId"] as String?
            val mainActionObjectId = (message.dataOfMap["mainActionObjectId"] as String?)?.toIntOrNull()
            val mainActionLinkUrl = message.dataOfMap["mainActionLinkUrl"] as String?

            val data = prepareNotification(title, body, type, action, notificationId, mainActionObjectId, mainActionLinkUrl)

            // The record is stored after the notification has been shown.
            userSession.saveNotification(data)
        }
    }
}
