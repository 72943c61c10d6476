package pl.welnolia.mtauron.core.extensions

import java.io.IOException

import okhttp3.RequestBody

import okio.Buffer

/**
 * Writes the whole body into an in-memory buffer and returns it as UTF-8 text; an IOException
 * gives an empty string.
 */
fun RequestBody.bodyToString(): String {
    return try {
        val buffer = Buffer()
        writeTo(buffer)
        buffer.readUtf8()
    } catch (e: IOException) { "" }
}
