/*
 * Defines the Room row for one stored notification in the notifications table. It is keyed by a
 * string id, and every other column is nullable.
 */
package pl.welnolia.mtauron.data.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.LocalDateTime
import pl.welnolia.mtauron.domain.model.NotificationAction
import pl.welnolia.mtauron.features.common.inapp.models.ActionType

/**
 * Some property names differ from their column names: content is stored as description and
 * notificationEventType as event_type. Queries must use the column names.
 */
@Entity("notifications")
data class NotificationEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo("date_time_created") val date: LocalDateTime?,
    @ColumnInfo("title") val title: String?,
    @ColumnInfo("description") val content: String?,
    @ColumnInfo("event_type") val notificationEventType: ActionType?,
    @ColumnInfo("notification_action") val notificationAction: NotificationAction?,
    @ColumnInfo("isRead") val isRead: Boolean?,
    @ColumnInfo("notification_id") val notificationId: String?,
    @ColumnInfo("main_action_object_id") val mainActionObjectId: Int?,
    @ColumnInfo("action_url") val actionUrl: String?,
)
