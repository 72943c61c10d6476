/*
 * Opens a preference file encrypted under the default master key alias. On failure, the
 * useFallback flag limits recovery to one delete-and-retry. The plain fallback uses a different
 * file name, so values written to the encrypted file are not visible there.
 */
package pl.welnolia.mtauron.app

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File

/**
 * The singleton creating the instances of [EncryptedSharedPreferences]. If the creation fails during
 * the run-time, it clears the preferences and recreates them. If it fails again [FirebaseCrashlytics] records
 * exception and the normal [SharedPreferences] is returned.
 */
internal object WelnoliaEncyptedSharedPrefCreator {

    fun create(
        context: Context,
        useFallback: Boolean = false,
        fileName: String,
        fileFallbackName: String
    ): SharedPreferences =
        try {
            createEncryptedSharedPref(context, fileName)
        } catch (ex: Throwable) {
            // useFallback marks the retry, so a second failure goes straight to the plain file
            // instead of recursing again.
            if (useFallback) {
                FirebaseCrashlytics.getInstance().recordException(ex)
                createSharedPrefInstanceFallback(context, fileFallbackName)
            } else {
                // If removal reports false, no retry is attempted and the plain fallback is used
                // at once.
                if (removeFile(context, fileName)) {
                    create(context, true, fileName, fileFallbackName)
                } else {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    createSharedPrefInstanceFallback(context, fileFallbackName)
                }
            }
        }

    private fun createEncryptedSharedPref(
        context: Context,
        fileName: String
    ): SharedPreferences {
        // Builds the master key for the default alias; the file then gets AES256-SIV-encrypted
        // keys and AES256-GCM-encrypted values.
        val masterKey: MasterKey = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        return EncryptedSharedPreferences.create(
            context,
            fileName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    private fun createSharedPrefInstanceFallback(
        context: Context,
        fileName: String
    ) = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)

    /**
     * Before Android N, the XML file is deleted directly under the fixed app data path; a missing
     * file counts as a failed removal.
     */
    @Suppress("DEPRECATION")
    private fun removeFile(context: Context, fileName: String) =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.deleteSharedPreferences(fileName)
        } else {
            File(
                "/data/data/pl.welnolia.mtauron/shared_prefs/$fileName.xml"
            ).let {
                if (it.exists()) {
                    it.delete()
                } else {
                    false
                }
            }
        }
}
