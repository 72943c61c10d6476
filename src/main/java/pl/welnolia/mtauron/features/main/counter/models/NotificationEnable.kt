package pl.welnolia.mtauron.features.main.counter.models

import kotlinx.collections.immutable.ImmutableList

/**
 * Carries one list of notification types; equals, hashCode and copy come from being a data class.
 */
data class NotificationEnable(val canEnableNotifications: ImmutableList<NotificationType>)
