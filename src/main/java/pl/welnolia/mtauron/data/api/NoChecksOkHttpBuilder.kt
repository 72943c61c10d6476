/*
 * Supplies an OkHttp builder whose TLS sockets check server certificates against the platform's
 * default trusted authorities; each read of okHttpBuilder builds a new SSLContext and a new
 * builder.
 */
package pl.welnolia.mtauron.data.api

import okhttp3.OkHttpClient
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NoChecksOkHttpBuilder {

    val okHttpBuilder: OkHttpClient.Builder
        get() {
            try {
                // Trust manager backed by the platform's default trust store
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                // first throws NoSuchElementException if no X509TrustManager is present; the catch
                // below rethrows that, and any other setup failure, as a RuntimeException with the
                // original as its cause.
                val trustManager = trustManagerFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
                val sslContext = SSLContext.getInstance(SSL)
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                val builder = OkHttpClient.Builder()
                // OkHttp takes the trust manager along with the factory so that it checks
                // certificate chains against the same trust roots.
                builder.sslSocketFactory(sslSocketFactory, trustManager)
                return builder
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }

    companion object {
        const val SSL = "SSL"
    }
}
