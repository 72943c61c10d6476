/*
 * Builds a SharedPreferences whose keys and values are encrypted, and falls back to a plain
 * preferences file when that fails. create tries createEncryptedSharedPref first. That method
 * checks a fixed AES-256 GCM key spec, makes sure a master key with that alias exists in the
 * Android keystore under a shared lock, registers the AEAD primitives, then loads two keysets
 * stored in the target file and wraps them in EncryptedSharedPreferences. On failure, create
 * deletes the target file through removeFile and retries once before settling on the fallback
 * file.
 */
package pl.welnolia.mtauron.core.helpers

import keymanager.KeyManagerEntry

import keyregistry.KeyManagerRegistry

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.security.keystore.KeyGenParameterSpec

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKey

import keysetmanager.KeysetManagerBuilder

import keystorelock.KeystoreLocks

import primitives.Aead
import primitives.DeterministicAead
import primitives.TinkRegistry

import keyconfig.AgreementsRequestFunction
import keyconfig.TinkInitializer

import registration.KeysetRegistrations

import aeadconfig.AeadConfig
import aeadconfig.AeadConfigVersion

import java.io.File
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays

import javax.crypto.KeyGenerator

class WelnoliaEncryptedSharedPrefCreator constructor(
    private val buildConfigProvider: BuildConfigProvider
) {

    /**
     * Any Throwable from the encrypted path is caught. Without createFallback, the target file is
     * deleted and create calls itself once with createFallback = true, so a second failure returns
     * the plain fallback file and recursion stops there. If deletion reports false, the fallback
     * is returned at once. When createFallback is already true, the first failure goes straight to
     * the fallback. Data in a deleted target file is lost.
     */
    fun create(
        context: Context,
        createFallback: Boolean = false,
        fileName: String,
        fileFallbackName: String
    ): SharedPreferences {
        return try {
            createEncryptedSharedPref(context, fileName)
        } catch (t: Throwable) {
            if (createFallback) {
                createSharedPrefInstanceFallback(context, fileFallbackName)
            } else {
                when (removeFile(context, fileName)) {
                    true -> create(
                        context = context,
                        createFallback = true,
                        fileName = fileName,
                        fileFallbackName = fileFallbackName
                    )
                    false -> {
                        createSharedPrefInstanceFallback(context, fileFallbackName)
                    }
                }
            }
        }
    }


    private fun createEncryptedSharedPref(context: Context, fileName: String): SharedPreferences {
        context.applicationContext
        val keyGenParameterSpec: KeyGenParameterSpec
        // The checks below compare the spec against the same values set here. Changing one side
        // without the other makes every call throw, which create turns into the fallback path.
        keyGenParameterSpec = KeyGenParameterSpec.Builder(
            MasterKey.DEFAULT_MASTER_KEY_ALIAS,
            3
        )
            .setBlockModes("GCM")
            .setEncryptionPaddings("NoPadding")
            .setKeySize(256)
            .build()
            ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")

        // the master key has to be an AES-256 GCM key without padding, usable for encryption and decryption
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException(
                "invalid key size, want 256 bits got " + keyGenParameterSpec.keySize + " bits"
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException(
                "invalid block mode, want GCM got " + Arrays.toString(keyGenParameterSpec.blockModes)
            )
        }
        if (keyGenParameterSpec.purposes != 3) {
            throw IllegalArgumentException(
                "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + keyGenParameterSpec.purposes
            )
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException(
                "invalid padding mode, want NoPadding got " + Arrays.toString(keyGenParameterSpec.encryptionPaddings)
            )
        }
        // A key that needs user authentication must stay usable for at least one second after
        // unlock, so a spec that asks for authentication on every single operation is rejected.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException(
                "per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)"
            )
        }

        // Lookup and generation run under KeystoreLocks.lock so two callers cannot both see the
        // alias missing and both generate a key. An existing key is reused, and only a missing
        // alias leads to generation. ProviderException is rethrown as GeneralSecurityException,
        // which create catches like any other Throwable.
        synchronized(KeystoreLocks.lock) {
            val keystoreAlias = keyGenParameterSpec.keystoreAlias
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            // AndroidKeyStore has to be loaded, with null parameters, before containsAlias can be
            // called.
            keyStore.load(null)
            if (!keyStore.containsAlias(keystoreAlias)) {
                try {
                    val keyGenerator =
                        KeyGenerator.getInstance("AES", "AndroidKeyStore")
                    keyGenerator.init(keyGenParameterSpec)
                    keyGenerator.generateKey()
                } catch (e: ProviderException) {
                    throw GeneralSecurityException(e.message, e)
                }
            }
        }
        val keystoreAlias2 = keyGenParameterSpec.keystoreAlias
        // Preference names use AES256_SIV, a deterministic scheme, so the same name always
        // encrypts to the same stored key and can be looked up again. Values use AES256_GCM.
        val keyEncryptionScheme = PrefKeyEncryptionScheme.AES256_SIV
        val valueEncryptionScheme = PrefValueEncryptionScheme.AES256_GCM

        // registers the AEAD and deterministic AEAD primitives before the keysets are built
        AeadConfig.version
        TinkRegistry.registerConfig(AeadConfigVersion.current)
        if (!KeysetRegistrations.isRestricted()) {
            TinkRegistry.registerKeyManager(
                AgreementsRequestFunction(
                    KeyManagerRegistry::class.java,
                    arrayOf(KeyManagerEntry(DeterministicAead::class.java, 11)),
                    8
                ),
                true
            )
        }
        TinkInitializer.initialize()

        val applicationContext = context.applicationContext
        // Both keysets are stored in the same preferences file as the data, under separate keyset
        // names, and are tied to the master key through the android-keystore URI. The key keyset
        // yields the DeterministicAead and the value keyset yields the Aead.
        val managerBuilder = KeysetManagerBuilder()
        managerBuilder.keyTemplate = keyEncryptionScheme.getKeyTemplate()
        if (applicationContext == null) {
            throw IllegalArgumentException("need an Android context")
        }
        managerBuilder.context = applicationContext
        managerBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__"
        managerBuilder.prefFileName = fileName
        val masterKeyUri = "android-keystore://$keystoreAlias2"
        if (!masterKeyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        managerBuilder.masterKeyUri = masterKeyUri
        val keyHandle = managerBuilder.build().getKeysetHandle()
        val managerBuilder2 = KeysetManagerBuilder()
        managerBuilder2.keyTemplate = valueEncryptionScheme.getKeyTemplate()
        managerBuilder2.context = applicationContext
        managerBuilder2.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__"
        managerBuilder2.prefFileName = fileName
        val masterKeyUri2 = "android-keystore://$keystoreAlias2"
        if (!masterKeyUri2.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        managerBuilder2.masterKeyUri = masterKeyUri2
        val valueHandle = managerBuilder2.build().getKeysetHandle()
        val deterministicAead = keyHandle.getPrimitive(DeterministicAead::class.java)
        val keysetHandle2 = valueHandle.getPrimitive(Aead::class.java)
        val sharedPrefs =
            applicationContext.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        // The value Aead is passed before the key DeterministicAead.
        return EncryptedSharedPreferences(fileName, sharedPrefs, keysetHandle2, deterministicAead)
    }

    private fun createSharedPrefInstanceFallback(context: Context, fileFallbackName: String): SharedPreferences =
        context.getSharedPreferences(fileFallbackName, Context.MODE_PRIVATE)

    /**
     * Returns true only when a file was deleted. From API 24 the platform deletes the preferences
     * file. Below that, the path is built from applicationId: fileName prefs gives
     * /data/data/<applicationId>/shared_prefs/prefs.xml. A missing file yields false, which sends
     * create straight to the fallback.
     */
    private fun removeFile(context: Context, fileName: String): Boolean =
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> context.deleteSharedPreferences(fileName)
            else -> {
                val dir = "/data/data/" + buildConfigProvider.applicationId + "/shared_prefs/"
                val file = File("$dir$fileName.xml")
                if (file.exists()) file.delete()
                else false
            }
        }
}
