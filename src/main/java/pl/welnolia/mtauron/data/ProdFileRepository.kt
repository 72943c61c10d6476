/*
 * Writes downloaded bytes to a file in the public Downloads directory and reports either the
 * absolute path or the failure as an RxJava Single. It does no work lazily: the file is written
 * when the method is called, not when the Single is subscribed.
 */
package pl.welnolia.mtauron.data

import android.os.Environment

import java.io.File
import java.io.FileOutputStream

import io.reactivex.Single

class ProdFileRepository : FileRepository {

    companion object {
        const val MINUS = "-"
        const val SLASH = "/"
    }

    override fun saveDownloadedFile(byte: ByteArray?, name: String?): Single<String> {
        // Any exception is caught and passed to Single.error instead of being thrown.
        return try {
            val path = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DOWNLOADS),
                name?.replace(SLASH, MINUS))
            // An existing file with the same name is overwritten. The stream is closed even if the
            // write fails, and a null byte array fails at !! and ends in Single.error.
            FileOutputStream(path).use { fos ->
                fos.write(byte!!)
            }
            Single.just(path.absolutePath)
        } catch (exception: Exception) {
            Single.error(exception)
        }
    }
}
