/*
 * Exposes a SharedPreferences instance built from a main file name and a fallback file name.
 * Alongside it are token, PIN, fast-login and attempt-count properties. getFastLoginType maps the
 * stored fast-login string to a FastLoginType.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.c_2
import pl.welnolia.mtauron.core.helpers.WelnoliaEncryptedSharedPrefCreator
import pl.welnolia.mtauron.core.models.FastLoginType

class WelnoliaSecureStorageImpl(
    context: Context,
    welnoliaEncryptedSharedPrefCreator: WelnoliaEncryptedSharedPrefCreator
) : r6.a_2 {

    companion object {
        private const val NAME = "pin_shared_pref"
        private const val NAME_FALLBACK = "pin_shared_pref_fallback"

        /**
         * These are values matched against fastLoginType in getFastLoginType, separate from the
         * lowercase "pin" key below.
         */
        private const val PIN = "PIN"
        private const val BIOMETRIC = "BIOMETRIC"
    }

    override val sharedPreferences: SharedPreferences = welnoliaEncryptedSharedPrefCreator
        .create(context, name = NAME, fallbackName = NAME_FALLBACK)

    var accessToken: String? by c_2("access_token", 4)

    var refreshToken: String? by c_2("refresh_token", 4)

    var fastLoginType: String? by c_2("fastLoginType", 4)

    var pin: String? by c_2("pin", 4)

    /**
     * The default of 3 matches SecurityModel.pinAttemptsLeft.
     */
    var availableFastLoginAttempts: Int by t6.a_2(L6.a_2("pin_attempts", 6), 3)

    /**
     * null maps to None. BIOMETRIC carries true once attempts fall below 1, so 0 left gives true
     * and 1 gives false. PIN carries the raw count, and any other string throws
     * NotImplementedError.
     */
    fun getFastLoginType(): FastLoginType = when (fastLoginType) {
        null -> FastLoginType.None
        BIOMETRIC -> FastLoginType.Biometric(availableFastLoginAttempts < 1)
        PIN -> FastLoginType.Pin(availableFastLoginAttempts)
        else -> throw NotImplementedError()
    }
}
