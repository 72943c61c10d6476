/*
 * Carries the list of notification types that can be enabled.
 */
package pl.welnolia.mtauron.data.model.meter

import pl.welnolia.mtauron.data.model.notification.NotificationType

data class NotificationEnableDto(
    val canEnableNotifications: List<NotificationType>
)
