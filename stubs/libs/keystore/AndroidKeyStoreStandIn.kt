// Stand-in for the device's "AndroidKeyStore" security provider, which a desktop JVM under
// Robolectric lacks (KeyStore.getInstance("AndroidKeyStore") throws there). It keeps the keys that
// settings/local/Crypto creates, and the AES keys its KeyGenerator makes (the fingerprint login's), in
// memory for the life of the process. install() registers it; a
// Robolectric run calls it before the stores are first read, e.g. from WelnoliaApplication's
// setupPreKoin hook.
package keystore

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import android.security.keystore.KeyGenParameterSpec

class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "In-memory stand-in for the device key store") {
    init {
        put("KeyStore.AndroidKeyStore", Spi::class.java.name)
        put("KeyGenerator.AES", AesSpi::class.java.name)
    }

    /** AES keys made for a KeyGenParameterSpec, kept under its alias (128 bits unless it names a size). */
    class AesSpi : KeyGeneratorSpi() {
        private val generator = KeyGenerator.getInstance("AES")
        private var alias = ""

        override fun engineInit(random: SecureRandom?) = generator.init(128)
        override fun engineInit(keysize: Int, random: SecureRandom?) = generator.init(keysize)
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
            generator.init(params.keySize.takeIf { it > 0 } ?: 128)
        }

        override fun engineGenerateKey(): SecretKey = generator.generateKey().also {
            keys[alias] = it
            created[alias] = Date()
        }
    }

    /** Secret-key entries only, which is all the app stores; any protection parameter is accepted. */
    class Spi : KeyStoreSpi() {
        override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            keys[alias]?.let { KeyStore.SecretKeyEntry(it) }

        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            keys[alias] = (entry as KeyStore.SecretKeyEntry).secretKey
            created[alias] = Date()
        }

        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]

        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            engineSetEntry(alias, KeyStore.SecretKeyEntry(key as SecretKey), null)
        }

        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException("encoded keys are not stored")

        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = created[alias]
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw UnsupportedOperationException("certificates are not stored")

        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
            created.remove(alias)
        }

        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    companion object {
        private val keys = ConcurrentHashMap<String, SecretKey>()
        private val created = ConcurrentHashMap<String, Date>()

        fun install() {
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
