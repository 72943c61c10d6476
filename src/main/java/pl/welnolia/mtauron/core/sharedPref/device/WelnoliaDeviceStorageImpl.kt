/*
 * Holds device values as delegated properties over a preferences file that
 * WelnoliaEncryptedSharedPrefCreator opens with a primary and a fallback name. The class exposes
 * that file as SharedPreferencesProvider.sharedPreferences.
 */
package pl.welnolia.mtauron.core.sharedPref.device

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.c_2
import nonnullprefs.NonNullPreference
import pl.welnolia.mtauron.core.helpers.WelnoliaEncryptedSharedPrefCreator
import sharedprefs.SharedPreferencesProvider

class WelnoliaDeviceStorageImpl(
    context: Context,
    welnoliaEncryptedSharedPrefCreator: WelnoliaEncryptedSharedPrefCreator,
) : SharedPreferencesProvider {

    var deviceIdStored: String? by c_2("deviceId", 4)
    var databasePasswordStored: String? by c_2("databasePassword", 4)
    var isOnboardingShownStored: Boolean? by c_2("isOnboardingShown", 3)
    /**
     * NonNullPreference wraps the nullable delegate with false as its default, so this property is
     * typed non-null.
     */
    var isNotificationPermisionShown: Boolean by NonNullPreference(c_2("isNotificationPermisionShown", 3), false)
    override val sharedPreferences: SharedPreferences = welnoliaEncryptedSharedPrefCreator.create(
        context,
        name = NAME,
        fallbackName = NAME_FALLBACK,
    )

    companion object {
        // These names pick the stored files; changing either points at a different file and leaves
        // existing values behind.
        private const val NAME = "device_data_storage"
        private const val NAME_FALLBACK = "device_data_storage_fallback"
    }
}
