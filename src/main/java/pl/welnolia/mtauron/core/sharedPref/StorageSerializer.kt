/*
 * DataStore serializer that stores any kotlinx-serializable value as Base64 text of encrypted
 * JSON. Writing goes from JSON to UTF-8 bytes, then Crypto.encrypt, then Base64, and reading
 * reverses each step, while only the stream I/O runs on the IO dispatcher.
 */
package pl.welnolia.mtauron.core.sharedPref

import kotlinx.serialization.KSerializer
import androidx.datastore.core.Serializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.settings.local.Crypto
import java.io.InputStream
import java.io.OutputStream
import java.util.Base64

class StorageSerializer<T>(
    override val defaultValue: T,
    private val serializer: KSerializer<T>
) : Serializer<T> {

    override suspend fun readFrom(input: InputStream): T {
        val encryptedBytes = withContext(Dispatchers.IO) {
            input.use { it.readBytes() }
        }

        // The decoder throws IllegalArgumentException if the file content is not valid Base64.
        val encrypted = Base64.getDecoder().decode(encryptedBytes)
        val decrypted = Crypto.decrypt(encrypted)
        val decryptedString = decrypted.toString(Charsets.UTF_8)

        return requireNotNull(welnoliaJson.decodeFromString(serializer, decryptedString))
    }

    override suspend fun writeTo(t: T, output: OutputStream) {
        // Encoding and encryption run on the caller's dispatcher, and only the final write moves
        // to IO.
        val encodedUtf8 = welnoliaJson.encodeToString(serializer, t).toByteArray(Charsets.UTF_8)

        val encrypted = Crypto.encrypt(encodedUtf8)
        val encryptedBytesBase64 = Base64.getEncoder().encode(encrypted)

        withContext(Dispatchers.IO) {
            output.use { it.write(encryptedBytesBase64) }
        }
    }
}
