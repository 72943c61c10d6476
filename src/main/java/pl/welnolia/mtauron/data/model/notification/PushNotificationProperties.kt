/*
 * Carries one push notification's required action, id and type strings, plus an optional item id,
 * image bitmap and link.
 */
package pl.welnolia.mtauron.data.model.notification

import android.graphics.Bitmap

data class PushNotificationProperties(
    val notificationAction: String,
    val notificationId: String,
    val itemId: Int?,
    val imageBitmap: Bitmap?,
    val actionType: String,
    val actionLinkUrl: String?
)
