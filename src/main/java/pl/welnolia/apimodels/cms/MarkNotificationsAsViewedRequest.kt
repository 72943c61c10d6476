/*
 * Serializable request listing in-app notification IDs to mark viewed; null by default.
 */
package pl.welnolia.apimodels.cms

import kotlinx.serialization.Serializable

@Serializable
data class MarkNotificationsAsViewedRequest(
    val inAppNotificationIds: List<Int>? = null,
)
