/*
 * Posts system notifications for push messages from Firebase or HMS and for downloaded files.
 * Payload fields first pass through prepareNotificationProperties, which fills in defaults. Next,
 * createPendingIntentWithAction picks the activity to open from the app's state and packs the
 * fields into a bundle, and a NotificationCompat builder on CHANNEL_ID builds the notification. A
 * message with an image is posted only after Glide loads the bitmap asynchronously. Every post
 * uses NOTIFICATION_ID, so each new notification replaces the previous one. On Android 8.0 and
 * later setupNotificationChannel must run first, since notifications for a missing channel are not
 * shown.
 */
package pl.welnolia.mtauron.utils.android

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.RemoteMessage

import java.io.File
import java.io.IOException

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.data.NotificationAction
import pl.welnolia.mtauron.data.model.inApp.ActionType
import pl.welnolia.mtauron.data.model.notification.PushNotificationProperties
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity

class CustomNotificationManager(val context: Context, val application: MWelnoliaApplication) {
    @get:JvmName("lazyManager") // its Java getter name is getManager's
    private val manager: NotificationManager? by lazy {
        // Looked up once on first use; if the service is not a NotificationManager this is null,
        // and every post and channel call below silently does nothing.
        context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
    }

    private fun createNotificationChannel() {
        // IMPORTANCE_HIGH lets the notification appear as a heads-up. setupNotificationChannel
        // creates the channel only when none with CHANNEL_ID exists, so edits to these settings
        // reach only devices where the channel is created afresh.
        val channel =
            NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH,
            ).apply {
                enableLights(true)
                lightColor = Color.MAGENTA
                setShowBadge(true)
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
        getManager()?.createNotificationChannel(channel)
    }

    private fun buildNotificationWithImage(
        title: String?,
        body: String?,
        notificationAction: String?,
        itemId: String?,
        notificationId: String?,
        bitmap: Bitmap?,
        actionType: String?,
        actionLinkUrl: String?,
    ): Notification {
        // The content intent is derived from these normalised properties, not from the raw payload
        // strings.
        val notificationProperties =
            prepareNotificationProperties(
                notificationAction,
                notificationId,
                itemId,
                null,
                actionType,
                actionLinkUrl,
            )
        val exitPendingIntent = createPendingIntentWithAction(notificationProperties)

        // The bitmap serves as the large icon in the collapsed view. In the expanded
        // BigPictureStyle it is the big picture, and bigLargeIcon(null) hides the large icon so
        // the image is not shown twice.
        val notificationBuilder =
            NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(exitPendingIntent)
                .setSmallIcon(R.drawable.icon_notification)
                .setLargeIcon(bitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null as Bitmap?),
                )
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // setChannelId places the notification on the channel made by setupNotificationChannel.
        // PRIORITY_MAX only affects devices below Android 8.0, where channel importance does not
        // apply. Auto-cancel removes the notification once it is tapped.
        return notificationBuilder
            .setChannelId(CHANNEL_ID)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
    }

    private fun sendNotificationWithImage(
        title: String?,
        body: String?,
        notificationAction: String?,
        itemId: String?,
        notificationId: String?,
        imageUrl: String?,
        actionType: String?,
        actionLinkUrl: String?,
    ) {
        try {
            // Glide loads the image in the background and returns at once. The notification is
            // posted later from the target callback, so this method finishes before anything is
            // shown.
            Glide
                .with(context)
                .asBitmap()
                .load(imageUrl)
                .into(
                    object : SimpleTarget<Bitmap>() {
                        // Called only after a successful load; if the image fails to load, no
                        // notification is posted for this message at all.
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            val manager = getManager()
                            manager?.notify(
                                NOTIFICATION_ID,
                                buildNotificationWithImage(
                                    title,
                                    body,
                                    notificationAction,
                                    itemId,
                                    notificationId,
                                    resource,
                                    actionType,
                                    actionLinkUrl,
                                ),
                            )
                        }
                    },
                )
        } catch (e: IOException) {
            Log.e("PushDemoLog", "Failed fetching notification image: $e")
        }
    }

    private fun prepareNotificationProperties(
        notificationAction: String?,
        notificationId: String?,
        itemId: String?,
        bitmap: Bitmap?,
        actionType: String?,
        actionLinkUrl: String?,
    ): PushNotificationProperties {
        // Null, empty or whitespace-only actions, e.g. " ", are replaced by
        // NotificationAction.CUSTOM.value.
        var action = notificationAction ?: ""
        if (action.isBlank()) {
            action = NotificationAction.CUSTOM.value
        }
        // A null, empty or otherwise non-numeric itemId becomes 0. A missing notificationId
        // becomes "", and a missing actionType becomes Event.
        return PushNotificationProperties(
            action,
            notificationId ?: "",
            itemId?.toIntOrNull() ?: 0,
            bitmap,
            actionType ?: ActionType.Event.toString(),
            actionLinkUrl,
        )
    }

    private fun createPendingIntentWithAction(properties: PushNotificationProperties): PendingIntent {
        // Code a PendingIntent for the notification activation
        val requestCode = (System.currentTimeMillis() and 0xfffffff).toInt()
        val intent =
            createActivityIntent(properties).apply {
                // The intent is started from a PendingIntent outside any activity, so it needs
                // NEW_TASK. CLEAR_TOP with SINGLE_TOP finishes any activities above an existing
                // instance of the target and delivers the extras to it through onNewIntent.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP,
                )
            }

        // From Android 11 each notification gets its own request code: the current time masked to
        // its low 28 bits. This is a non-negative Int that wraps about every 74.6 hours, used with
        // an immutable PendingIntent. Below that, every notification shares request code 0 with
        // FLAG_UPDATE_CURRENT, so the one shared PendingIntent is overwritten with the newest
        // extras.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            PendingIntent.getActivity(
                context.applicationContext,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        } else {
            PendingIntent.getActivity(
                context.applicationContext,
                DEFAULT_REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT,
            )
        }
    }

    private fun createActivityIntent(properties: PushNotificationProperties) =
        if (application.isAppInForeground()) {
            val isLoginScreenActive = isLoginActivityInForeground()
            if (isLoginScreenActive) {
                createNotificationClassIntent(LoginActivity::class.java, properties)
            } else {
                createNotificationClassIntent(MainActivity::class.java, properties)
            }
        } else {
            createNotificationClassIntent(SplashScreenActivity::class.java, properties)
        }

    private fun isLoginActivityInForeground(): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Asks for at most TOP_ACTIVITY_INDEX tasks, most recent first, so element 0 is the
        // current task; since Android 5.0 the list holds only this app's own tasks.
        val taskInfo = am.getRunningTasks(TOP_ACTIVITY_INDEX)
        val topActivity: ComponentName? = taskInfo[0].topActivity
        return topActivity?.className == LoginActivity::class.java.name
    }

    private fun createNotificationClassIntent(
        classType: Class<*>,
        notificationProperties: PushNotificationProperties,
    ): Intent =
        Intent(context.applicationContext, classType).putExtra(
            "bundle",
            Bundle().apply {
                // The keys match the push payload keys read in sendNotification, so the opened
                // activity reads the same names from the "bundle" extra that the payload uses.
                putString(
                    NOTIFICATION_ACTION,
                    notificationProperties.notificationAction,
                )
                putString("notificationId", notificationProperties.notificationId)
                putString("mainActionLinkActionType", notificationProperties.actionType)
                putString("mainActionLinkUrl", notificationProperties.actionLinkUrl)
                putInt("mainActionObjectId", notificationProperties.itemId?.toInt() ?: -1)
            },
        )

    /**
     * Every access to the notification manager goes through here, so the first call triggers the
     * lazy system-service lookup.
     */
    private fun getManager() = manager

    /**
     * Shares NOTIFICATION_ID with push notifications, so a file notification replaces a visible
     * push notification and vice versa.
     */
    fun sendFileNotification(filePath: String) {
        getManager()?.notify(NOTIFICATION_ID, setupFileNotification(filePath))
    }

    /**
     * Build a notification with RemoteMessage's payload.
     *
     * @param title              Notification title.
     * @param body               Notification body text.
     * @param notificationAction Place the notification leads to.
     * @param itemId             Id of the object the notification refers to.
     * @param notificationId     Notification id.
     * @param actionType         Type of the notification action.
     * @param actionLinkUrl      Url attached to the action.
     * @return Notification message.
     */
    private fun buildNotificationFromRemoteMessage(
        title: String?,
        body: String?,
        notificationAction: String?,
        itemId: String?,
        notificationId: String?,
        actionType: String?,
        actionLinkUrl: String?,
    ): Notification {
        val notificationProperties =
            prepareNotificationProperties(
                notificationAction,
                notificationId,
                itemId,
                null,
                actionType,
                actionLinkUrl,
            )
        val exitPendingIntent = createPendingIntentWithAction(notificationProperties)
        val builder =
            NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(exitPendingIntent)
                .setSmallIcon(R.drawable.icon_notification)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        // Same channel, auto-cancel and priority as the image variant, but without a large icon or
        // expanded style.
        return builder
            .setChannelId(CHANNEL_ID)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
    }

    /**
     * Set up a file notification.
     *
     * @param filePath Path of the downloaded file.
     */
    private fun setupFileNotification(filePath: String): Notification {
        val file = File(filePath)
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // under one of its configured paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        val contentUri =
            FileProvider.getUriForFile(
                context,
                "pl.welnolia.mtauron.mWelnoliaProvider",
                file,
            )
        val intent = Intent(Intent.ACTION_VIEW, contentUri)
        // The MIME type is always application/pdf whatever the file's extension, so only apps
        // accepting PDF are offered.
        intent.setDataAndType(contentUri, "application/pdf")
        // The read grant lets the chosen viewer open the content URI. NEW_TASK is needed because
        // the activity is started from outside any activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Android 12 and later require a mutability flag on every PendingIntent; older versions
        // get no flags.
        val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                DEFAULT_FLAG
            }
        // The request code is fixed, but the content URI is part of intent matching, so different
        // files still get separate PendingIntents.
        val pendingIntent = PendingIntent.getActivity(context, DEFAULT_REQUEST_CODE, intent, flag)
        return buildFileNotification(file, pendingIntent)
    }

    /**
     * Build a file notification that lets the user open the file in another app.
     *
     * @param file              Downloaded file.
     * @param exitPendingIntent PendingIntent that opens the file.
     * @return File notification.
     */
    private fun buildFileNotification(
        file: File,
        exitPendingIntent: PendingIntent,
    ): Notification {
        // The title comes from downloadInfoText and the text is the file name without extension,
        // e.g. /downloads/invoice.pdf shows invoice.
        var filenameText = context.getString(R.string.downloadInfoText)
        return NotificationCompat.Builder(context)
            .setContentTitle(filenameText)
            .setContentText(file.nameWithoutExtension)
            .setContentIntent(exitPendingIntent)
            .setSmallIcon(R.drawable.icon_notification)
            .setChannelId(CHANNEL_ID)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .build()
    }

    /**
     * Show a notification built from the payload of a Firebase message.
     *
     * @param remoteMessage RemoteMessage object.
     * @param notificationType Not used.
     */
    fun sendNotification(
        remoteMessage: RemoteMessage,
        notificationType: String,
    ) {
        Log.d("PushDemoLog", "Push notification image url: ${remoteMessage.notification?.imageUrl.toString()}")
        // A notification-level imageUrl selects the image path. Action fields always come from the
        // data map, and title and body come from the notification payload.
        if (remoteMessage.notification?.imageUrl != null) {
            // String.valueOf turns the Uri into its string form for Glide.
            sendNotificationWithImage(
                remoteMessage.notification?.title,
                remoteMessage.notification?.body,
                remoteMessage.data["mainActionLinkNotificationPlace"] as String?,
                remoteMessage.data["mainActionObjectId"] as String?,
                remoteMessage.data["notificationId"] as String?,
                java.lang.String.valueOf(remoteMessage.notification?.imageUrl),
                remoteMessage.data["mainActionLinkActionType"] as String?,
                remoteMessage.data["mainActionLinkUrl"] as String?,
            )
            // Returning here keeps a plain notification from also being posted while the image
            // loads.
            return
        }
        getManager()?.let {
            it.notify(
                NOTIFICATION_ID,
                buildNotificationFromRemoteMessage(
                    remoteMessage.notification?.title,
                    remoteMessage.notification?.body,
                    remoteMessage.data["mainActionLinkNotificationPlace"] as String?,
                    remoteMessage.data["mainActionObjectId"] as String?,
                    remoteMessage.data["notificationId"] as String?,
                    remoteMessage.data["mainActionLinkActionType"] as String?,
                    remoteMessage.data["mainActionLinkUrl"] as String?,
                ),
            )
        }
    }

    /**
     * Call before posting; once the channel exists, further calls do nothing, since creation
     * happens only when no channel with CHANNEL_ID is found.
     */
    fun setupNotificationChannel() {
        if (shouldCreateNotificationChannel()) {
            createNotificationChannel()
        }
    }

    /**
     * Channels exist only from Android 8.0; a null manager also yields true, but creation then
     * does nothing.
     */
    private fun shouldCreateNotificationChannel() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            getManager()?.getNotificationChannel(CHANNEL_ID) == null

    fun sendNotification(remoteMessage: com.huawei.hms.push.RemoteMessage) {
        // HMS messages carry title, body and image URL in the data map itself; a missing or empty
        // image value selects the plain notification.
        if (remoteMessage.getDataOfMap()["image"].isNullOrEmpty()) {
            getManager()?.let {
                it.notify(
                    NOTIFICATION_ID,
                    buildNotificationFromRemoteMessage(
                        remoteMessage.getDataOfMap()["title"] as String?,
                        remoteMessage.getDataOfMap()["body"] as String?,
                        remoteMessage.getDataOfMap()["mainActionLinkNotificationPlace"] as String?,
                        remoteMessage.getDataOfMap()["mainActionObjectId"] as String?,
                        remoteMessage.getDataOfMap()["notificationId"] as String?,
                        remoteMessage.getDataOfMap()["mainActionLinkActionType"] as String?,
                        remoteMessage.getDataOfMap()["mainActionLinkUrl"] as String?,
                    ),
                )
            }
        } else {
            sendNotificationWithImage(
                remoteMessage.getDataOfMap()["title"] as String?,
                remoteMessage.getDataOfMap()["body"] as String?,
                remoteMessage.getDataOfMap()["mainActionLinkNotificationPlace"] as String?,
                remoteMessage.getDataOfMap()["mainActionObjectId"] as String?,
                remoteMessage.getDataOfMap()["notificationId"] as String?,
                remoteMessage.getDataOfMap()["image"]!!,
                remoteMessage.getDataOfMap()["mainActionLinkActionType"] as String?,
                remoteMessage.getDataOfMap()["mainActionLinkUrl"] as String?,
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "pl.welnolia.mtauron.NOTIFICATION_CHANNEL"
        const val CHANNEL_NAME = "Example Energy powiadomienia"
        /**
         * A single id for every notification; posting again replaces whatever this class showed
         * before.
         */
        const val NOTIFICATION_ID = 0
        /**
         * Same string as the payload key read in both sendNotification methods.
         */
        const val NOTIFICATION_ACTION = "mainActionLinkNotificationPlace"
        /**
         * Passed to getRunningTasks as the maximum number of tasks to return.
         */
        private const val TOP_ACTIVITY_INDEX = 1
        private const val DEFAULT_REQUEST_CODE = 0
        private const val DEFAULT_FLAG = 0
    }
}
