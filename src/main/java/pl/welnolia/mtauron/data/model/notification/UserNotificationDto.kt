/*
 * Describes a user notification setting that can nest child settings of its own type.
 */
package pl.welnolia.mtauron.data.model.notification

/**
 * Omitted arguments leave day customization off, children null and the day unset.
 */
data class UserNotificationDto(
    val id: Int,
    val notificationId: Int,
    val name: String,
    var isEnabled: Boolean,
    var isDayCustomizable: Boolean = false,
    var children: MutableList<UserNotificationDto>? = null,
    var notificationDay: Int? = null
)
