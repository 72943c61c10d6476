package pl.welnolia.mtauron.core.sharedPref.personal

import android.content.Context
import android.content.SharedPreferences
import com.google.common.base.c_2
import pl.welnolia.mtauron.core.helpers.WelnoliaEncryptedSharedPrefCreator
import preferencedefaults.DefaultValuePreference
import preferences.SharedPreferencesOwner

/**
 * A collection of data related to the currently logged-in user. The email may be null if the user has just logged in and the data has not been entered.
 */
class WelnoliaPersonalDataStorageImpl(
    context: Context,
    welnoliaEncryptedSharedPrefCreator: WelnoliaEncryptedSharedPrefCreator
) : SharedPreferencesOwner {

  /**
   * With useUsernameInName=false the same file name is used whichever user is logged in, so the
   * stored values do not follow a change of user by themselves.
   */
  private val sharedPreferences =
    welnoliaEncryptedSharedPrefCreator.create(
        context = context,
        useUsernameInName=false,
        name = NAME,
        nameFallback = NAME_FALLBACK
    )

    /**
     * The email address of the logged in user. Null if not present.
     */
    var email: String? by c_2("email", 4)

    /**
     * Whether the notification about an added counter has been shown
     */
    var counterNotificationShown: Boolean by DefaultValuePreference(c_2("counterNotificationShown", 3), false)
    /**
     * Whether the dialog to renew the contract may be shown
     */
    var showContractRenewalDialogEnabled: Boolean by DefaultValuePreference(c_2("enableShowContractRenewalDialog", 3), true)


    /**
     * Hands SharedPreferencesOwner the instance created above, either the encrypted file or the
     * fallback.
     */
    override fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    companion object {

        /**
         * Name of the SharedPreferences
         */
        private const val NAME = "personal_data_storage"

        /**
         * Name of the SharedPreferences as a fallback in case of some unavailability of EncryptedSharedPreferences
         */
        private const val NAME_FALLBACK = "personal_data_storage_fallback"
    }
}
