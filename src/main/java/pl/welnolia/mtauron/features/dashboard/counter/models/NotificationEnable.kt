/*
 * Data holder carrying one AgreementList whose element type is left unrestricted.
 */
package pl.welnolia.mtauron.features.dashboard.counter.models

import lists.AgreementList

data class NotificationEnable(
    val canEnableNotifications: AgreementList<*>,
)
