package pl.welnolia.mtauron.settings.local.device

/**
 * The device's id, database password and one-time flags; NewDeviceDataStore keeps them.
 */
interface WelnoliaDeviceDataStore {
    suspend fun getDatabasePassword(): String
    suspend fun getDeviceId(): String
    suspend fun initialize(legacyData: DeviceDataStorageModel?)
    suspend fun isOnboardingShown(): Boolean
    suspend fun setIsOnboardingShown(shown: Boolean)
    suspend fun checkAndSetNotificationPermissionShown(): Boolean
    suspend fun getLastVisibleBannerItem(): String?
    suspend fun setLastVisibleBannerItem(item: String)
}
