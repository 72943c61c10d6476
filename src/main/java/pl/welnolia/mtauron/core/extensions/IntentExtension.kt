/*
 * Turns the extras of a push-notification Intent into NotificationData. It decodes a JSON string
 * nested in a bundle first. When that string is absent or decodes to null, it reads the flat
 * extras instead. The result is then null unless title, body and a sent time are all present.
 */
package pl.welnolia.mtauron.core.extensions

import android.content.Intent
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.domain.model.NotificationData
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

@OptIn(ExperimentalUuidApi::class)
fun Intent.mapPushToDomain(isBackground: Boolean) = extras
    ?.getBundle("NOTIFICATION_DATA_KEY")
    ?.getString("NOTIFICATION_DATA_BUNDLE_KEY")
    ?.let { welnoliaJson.decodeFromString<NotificationData?>(it) }
    ?: run {
        val title = extras?.getString("title")
        val body = extras?.getString("body")
        val sentTime = extras
            ?.getLong("google.sent_time")
            ?: extras?.getString("google.sent_time")
        if (title != null && body != null && sentTime != null) {
            // Without an id a random UUID is used. A mainActionObjectId that is not a decimal
            // integer is kept as null.
            NotificationData(
                id = extras?.getString("id") ?: Uuid.random().toString(),
                title = extras?.getString("title").orEmpty(),
                content = extras?.getString("body"),
                notificationEventType = ActionType.GetFromString.fromString(
                    extras?.getString(
                        "mainActionLinkActionType"
                    )
                ),
                actionUrl = extras?.getString("mainActionLinkUrl"),
                mainActionObjectId = extras?.getString("mainActionObjectId")
                    ?.toIntOrNull(),
                notificationAction = NotificationAction.fromString(
                    extras?.getString(
                        "mainActionLinkNotificationPlace"
                    )
                ),
                date = extras?.getLong("google.sent_time")
                    ?.toLocalDateTime(),
                isRead = false,
                notificationId = extras?.getString("notificationId")
            )
        } else null
    }
