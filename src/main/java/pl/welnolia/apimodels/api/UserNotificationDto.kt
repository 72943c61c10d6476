/*
 * Serializable notification setting whose children hold settings of the same type, forming a tree;
 * all fields default to null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class UserNotificationDto(
    val id: Long? = null,
    val notificationId: Long? = null,
    val name: String? = null,
    val isDayCustomizable: Boolean? = null,
    val isEnabled: Boolean? = null,
    val notificationDay: Int? = null,
    val children: List<UserNotificationDto>? = null
)
