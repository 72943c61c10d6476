/*
 * Adds a fixed "key" query parameter to every outgoing request's URL and sends the rebuilt request
 * on, leaving all other request parts unchanged.
 */
package pl.welnolia.mtauron.data

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class GeocodingInterceptor(
    var appContext: Context
) : Interceptor {

    companion object {
        const val API_KEY = "key"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Any query parameters already in the URL are kept, and this one is appended after them.
        val url = request.url.newBuilder()
            .addQueryParameter(API_KEY, "GEOCODING_API_KEY_PLACEHOLDER")
            .build()
        return chain.proceed(
            request.newBuilder()
                .url(url)
                .build()
        )
    }
}
