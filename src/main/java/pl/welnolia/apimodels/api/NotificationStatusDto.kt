/*
 * Serializable payload listing notification types that may be enabled, defaulting to null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class NotificationStatusDto(
    val canEnableNotifications: List<NotificationType>? = null
)
