package pl.welnolia.mtauron.core.extensions

import java.io.IOException

import okhttp3.RequestBody

import r8.j_2

fun RequestBody.bodyToString(): String {
    // An IOException yields "", which looks the same as an empty body.
    return try {
        val buffer = j_2()
        writeTo(buffer)
        buffer.O()
    } catch (e: IOException) { "" }
}
