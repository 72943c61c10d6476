package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.models

import v7.ContractList

/**
 * Only isEnabled, children and notificationDay can change after construction.
 */
data class UserNotification (
    val id : Int?,
    val notificationId: Int,
    val name: String,
    var isEnabled: Boolean,
    val isDayCustomizable: Boolean,
    var children : ContractList?,
    var notificationDay: Int?
)
