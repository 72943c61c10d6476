/*
 * Saves downloaded bytes with an optional token, emitting one String.
 */
package pl.welnolia.mtauron.data

import io.reactivex.Single

interface FileRepository {
    fun saveDownloadedFile(responseBody: ByteArray?, token: String?): Single<String>
}
