/*
 * Per-device settings as a kotlinx-serializable value; every field has a default, so stored data
 * missing fields still decodes.
 */
package pl.welnolia.mtauron.settings.local.device

import kotlinx.serialization.Serializable

/**
 * A default instance has null id and password, false flags and an empty list.
 */
@Serializable
data class DeviceDataStorageModel(
    val deviceId: String? = null,
    val databasePassword: String? = null,
    val isOnboardingShown: Boolean = false,
    val isNotificationPermisionShown: Boolean = false,
    val energyAdvisorShownFor: List<String> = emptyList()
)
