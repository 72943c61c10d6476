/*
 * Serializable set of per-device values and flags, each defaulted so absent fields decode to null,
 * false or an empty list.
 */
package pl.welnolia.mtauron.core.sharedPref.device

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDataStorageModel(
    val deviceId: String? = null,
    val databasePassword: String? = null,
    val isOnboardingShown: Boolean = false,
    val isPersonalMigrated: Boolean = false,
    val isSecurityMigrated: Boolean = false,
    val isNotificationPermisionShown: Boolean = false,
    val energyAdvisorShownFor: List<String> = emptyList(),
)
