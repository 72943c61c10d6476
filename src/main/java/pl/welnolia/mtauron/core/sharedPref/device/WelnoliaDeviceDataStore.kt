/*
 * Suspending contract for reading and updating device-level values: the device id, the database
 * password, migration states, one-time display flags and per-email energy advisor checks.
 */
package pl.welnolia.mtauron.core.sharedPref.device

interface WelnoliaDeviceDataStore {

    suspend fun initialize(
        deviceId: String,
        databasePassword: String,
        isOnboardingShown: Boolean?,
        isRequestNotificationPermissionShown: Boolean?,
    ): Boolean

    suspend fun getDeviceId(): String?

    suspend fun getDatabasePassword(): String?

    suspend fun isOnboardingShown(): Boolean

    suspend fun isSecurityStorageMigrated(): Boolean

    suspend fun isPersonalStorageMigrated(): Boolean

    suspend fun checkAndSetNotificationPermissionShown(): Boolean

    suspend fun setIsOnboardingShown(shown: Boolean)

    suspend fun canShowEnergyAdvisorForUser(email: String): Boolean
}
