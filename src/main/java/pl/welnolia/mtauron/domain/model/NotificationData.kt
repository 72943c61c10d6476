/*
 * Serializable notification record with a title, read flag and nullable action targets; its date
 * uses a custom LocalDateTime serializer.
 */
package pl.welnolia.mtauron.domain.model

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

/**
 * Data class equality compares all ten fields, so the same id with a different isRead is unequal.
 */
@kotlinx.serialization.Serializable
data class NotificationData(
    val id: String,
    @Serializable(with = LocalDateTimeSerializer::class)
    val date: LocalDateTime?,
    val title: String,
    val content: String?,
    val notificationEventType: ActionType?,
    val notificationAction: NotificationAction,
    val isRead: Boolean,
    val notificationId: String?,
    val mainActionObjectId: Int?,
    val actionUrl: String?
) {
    /**
     * Each constant's string equals its own name.
     */
    companion object {
        const val NOTIFICATION_DATA_BUNDLE_KEY = "NOTIFICATION_DATA_BUNDLE_KEY"
        const val NOTIFICATION_DATA_KEY = "NOTIFICATION_DATA_KEY"
    }
}
