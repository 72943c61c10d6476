package pl.welnolia.mtauron.features.main.counter.models

import contracts.ContractList

/**
 * Carries one ContractList; equals, hashCode and copy come from being a data class.
 */
data class NotificationEnable(val canEnableNotifications: ContractList)
