/*
 * Posts notifications on one channel. One kind announces a downloaded PDF and opens it in a
 * viewer; the other reopens WelnoliaActivity with the serialized NotificationData and can show a
 * downloaded picture. Every notification id and PendingIntent request code is random, so a new
 * notification does not replace an earlier one. Notifications with images are finished on a
 * main-thread coroutine scope owned by this object.
 */
package pl.welnolia.mtauron.core.helpers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.toBitmap
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import org.jetbrains.compose.resources.getString
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.domain.model.NotificationData
import pl.welnolia.mtauron.features.WelnoliaActivity
import app.resources.NotificationStrings

class WelnoliaNotificationManager(
    private val context: Context,
    private val buildConfigProvider: BuildConfigProvider,
) {

    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * This scope outlives any single call, so a notification with an image appears after
     * showSimpleNotification has already returned.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * A random request code stops PendingIntents with equal intents from being merged, so each
     * notification keeps its own extras, and FLAG_IMMUTABLE stops other apps from changing them.
     */
    private fun createPendingIntent(intent: Intent): PendingIntent = PendingIntent.getActivity(
        context,
        Random.nextInt(),
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )

    /**
     * This function suspends only to read the localized title. The file must lie in a directory
     * configured for the authority, or getUriForFile throws IllegalArgumentException.
     */
    suspend fun showFileDownloadedNotification(filepath: String) {
        val file = File(filepath)
        // The authority is the applicationId plus the mWelnoliaProvider suffix, and it must match
        // the provider declared for the app.
        val uri = FileProvider.getUriForFile(
            context,
            "${buildConfigProvider.applicationId}.mWelnoliaProvider",
            file,
        )

        val pendingIntent = createPendingIntent(
            Intent(
                Intent.ACTION_VIEW,
                uri
            ).apply {
                setDataAndType(uri, "application/pdf")
                // NEW_TASK lets the viewer start from outside an activity, and the read grant lets
                // it open the content URI.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        )

        val notification = NotificationCompat.Builder(context.applicationContext, NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(getString(NotificationStrings.fileDownloaded))
            setContentText(file.nameWithoutExtension)
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.icon_notification)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setAutoCancel(true)
        }.build()

        notificationManager.notify(Random.nextInt(), notification)
    }

    fun showSimpleNotification(
        notification: NotificationData,
        image: String?
    ) {
        // NotificationData travels as JSON inside a nested bundle. WelnoliaActivity must read both
        // keys unchanged.
        val messageIntent = Intent(context.applicationContext, WelnoliaActivity::class.java).apply {
            putExtra(
                "NOTIFICATION_DATA_KEY",
                Bundle().apply {
                    putString(
                        "NOTIFICATION_DATA_BUNDLE_KEY",
                        welnoliaJson.encodeToString(notification)
                    )
                }
            )
        }

        val builder = NotificationCompat.Builder(context.applicationContext, NOTIFICATION_CHANNEL_ID).apply {
            setContentTitle(notification.title)
            setContentText(notification.content)
            setSmallIcon(R.drawable.icon_notification)
            setAutoCancel(true)
            setContentIntent(createPendingIntent(messageIntent))
            setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
        }

        // Without an image the notification is posted at once; otherwise posting waits for the
        // coroutine below.
        if (image == null) {
            notificationManager.notify(Random.nextInt(), builder.build())
        } else coroutineScope.launch {
            val imageLoader = ImageLoader.Builder(context).build()
            // Hardware bitmaps are turned off so the decoded bitmap can be passed to
            // BigPictureStyle.
            val request = ImageRequest.Builder(context)
                .data(image)
                .allowHardware(false)
                .build()

            val bitmap = imageLoader.execute(request).image?.toBitmap()

            // If loading fails or returns no image, the notification is still posted, only without
            // the big picture.
            val notification = bitmap?.let {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(it)
                ).build()
            } ?: builder.build()

            notificationManager.notify(Random.nextInt(), notification)
        }
    }

    companion object {
        /**
         * All notifications here use the channel with this id, which must already be registered on
         * Android 8 and later for them to show.
         */
        const val NOTIFICATION_CHANNEL_ID = "welnolia_notification_channel"
        const val NOTIFICATION_CHANNEL_NAME = "Welnolia"
    }
}
