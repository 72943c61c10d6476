/*
 * Exposes a lazily created, shared HTTP logging interceptor; the factory returns null, so get is
 * null.
 */
package pl.welnolia.mtauron.core.network

import okhttp3.logging.HttpLoggingInterceptor

object WelnoliaHttpLoggingInterceptor {
    val get by lazy { createLoggingInterceptor() }

    private fun createLoggingInterceptor(): HttpLoggingInterceptor? {
        return null
    }
}
