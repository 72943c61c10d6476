/*
 * Stores per-device settings in a preferences DataStore file: an encrypted device id and database
 * password, the onboarding and notification-permission flags, and the last visible banner item.
 * Call initialize before the other getters. They use requireNotNull on keys that only initialize
 * (or a setter) writes, so they throw IllegalArgumentException when a key is missing. Reads take
 * the first snapshot emitted by dataStore.data, and writes go through edit.
 */
package pl.welnolia.mtauron.settings.local.device

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.byteArrayPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.benasher44.uuid.uuid4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import pl.welnolia.mtauron.settings.local.DataStoreCreator
import pl.welnolia.mtauron.settings.local.decryptToString
import pl.welnolia.mtauron.settings.local.encryptToByteArray

class NewDeviceDataStore(
    dataStoreCreator: DataStoreCreator,
) : WelnoliaDeviceDataStore {

    private val dataStore = dataStoreCreator.createDataStore(fileName = FILE_NAME)

    companion object {
        private const val FILE_NAME = "device.preferences_pb"
        private val deviceIdKey = byteArrayPreferencesKey("D_ID")
        private val databasePasswordKey = byteArrayPreferencesKey("DB_PWD")
        private val isOnboardingShownKey = booleanPreferencesKey("IS_ONBOARDING_SHOWN")
        private val isNotificationPermisionShownKey =
            booleanPreferencesKey("IS_NOTIFICATION_PERMISSION_SHOWN")
        private val lastVisibleBannerItem = stringPreferencesKey("LAST_VISIBLE_BANNER_ITEM")
    }

    override suspend fun getDatabasePassword() = dataStore.data.map {
        requireNotNull(it[databasePasswordKey]).decryptToString()
    }.first()

    override suspend fun getDeviceId() = dataStore.data.map {
        requireNotNull(it[deviceIdKey]).decryptToString()
    }.first()

    // Copies legacy data when present, otherwise generates fresh credentials once.
    override suspend fun initialize(legacyData: DeviceDataStorageModel?) {
        // This branch overwrites any values already stored. It throws IllegalArgumentException if
        // deviceId is present but databasePassword is null.
        if (legacyData?.deviceId != null) {
            dataStore.edit {
                it[deviceIdKey] = legacyData.deviceId.encryptToByteArray()
                it[databasePasswordKey] = requireNotNull(legacyData.databasePassword).encryptToByteArray()
                it[isOnboardingShownKey] = legacyData.isOnboardingShown
                it[isNotificationPermisionShownKey] = legacyData.isNotificationPermisionShown
            }
        } else {
            dataStore.edit {
                // Because of this guard, repeated calls keep the id and password generated the
                // first time instead of replacing them.
                if (it[deviceIdKey] == null) {
                    it[deviceIdKey] = "${uuid4()}".encryptToByteArray()
                    it[databasePasswordKey] = "${uuid4()}".encryptToByteArray()
                    it[isOnboardingShownKey] = false
                    it[isNotificationPermisionShownKey] = false
                }
            }
        }
    }

    override suspend fun isOnboardingShown() =
        dataStore.data.map { requireNotNull(it[isOnboardingShownKey]) }.first()

    override suspend fun setIsOnboardingShown(shown: Boolean) {
        dataStore.edit {
            it[isOnboardingShownKey] = shown
        }
    }

    /**
     * Returns the flag as it was before the update. The first call after initialize returns false
     * and stores true, and every later call returns true.
     */
    override suspend fun checkAndSetNotificationPermissionShown() = dataStore.data.map {
        requireNotNull(it[isNotificationPermisionShownKey])
    }.first().also {
        // Inside edit, `it` is the mutable preferences, not the Boolean read above.
        if (!it) dataStore.edit {
            it[isNotificationPermisionShownKey] = true
        }
    }

    /**
     * Unlike the other getters, this returns null when no banner item has been stored yet.
     */
    override suspend fun getLastVisibleBannerItem() = dataStore.data.map {
        it[lastVisibleBannerItem]
    }.firstOrNull()

    override suspend fun setLastVisibleBannerItem(item: String) {
        dataStore.edit { it[lastVisibleBannerItem] = item }
    }
}
