/*
 * Holds one notification setting as a tree node, with a mutable enabled flag, an optional day and
 * optional nested child settings of the same type.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models

import kotlinx.collections.immutable.ImmutableList

data class UserNotification (
    val id : Int?,
    val notificationId: Int,
    val name: String,
    var isEnabled: Boolean,
    val isDayCustomizable: Boolean,
    var children : ImmutableList<UserNotification>?,
    var notificationDay: Int?
)
