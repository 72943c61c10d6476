/*
 * Backs the PIN with the key "pin" in preferences from WelnoliaEncyptedSharedPrefCreator, which
 * are encrypted when possible and otherwise a plain fallback file.
 */
package pl.welnolia.mtauron.app

import android.content.Context
import android.content.SharedPreferences
import preferences.PreferencesHolder
import preferences.preference

class WelnoliaSecureStorageImpl(context: Context) : PreferencesHolder, WelnoliaPinStorage {

    override var pin: String? by preference("pin")

    override val sharedPreferences: SharedPreferences =
        WelnoliaEncyptedSharedPrefCreator.create(context, fileName = NAME, fileFallbackName = NAME_FALLBACK)

    /**
     * Separate names keep the encrypted file and the plain fallback file apart.
     */
    private companion object {
        const val NAME = "pin_shared_pref"
        const val NAME_FALLBACK = "pin_shared_pref_fallback"
    }
}
