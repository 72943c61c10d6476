/*
 * Supplies a preconfigured OkHttp builder whose TLS setup depends on the build flavour. In prod,
 * builder adds certificate pinning with two pins for PROD_PATH hosts. Otherwise it installs a
 * custom SSL context whose trust manager hands every check to the platform default. Both paths
 * then get 60-second read and connect timeouts, plus a logging interceptor in debug builds.
 */
package pl.welnolia.mtauron.core.network

import android.annotation.SuppressLint

import pl.welnolia.mtauron.core.helpers.BuildConfigProvider

import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class BaseOkHttpBuilder(
    private val buildConfigProvider: BuildConfigProvider
) {
    companion object {
        const val PROD_PATH = "*.app.energy.example"
    }

    /**
     * Gets the platform default X509 trust manager by initialising the factory with a null
     * keystore, then wraps it. Each of the three overrides delegates to it unchanged, so a chain
     * is accepted or rejected exactly as the default would decide. Hostnames go through the
     * default HttpsURLConnection verifier.
     */
    private fun noChecksOkHttpBuilder(): OkHttpClient.Builder {
        val tmFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmFactory.init(null as java.security.KeyStore?)
        val defaultTm = tmFactory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        val trustAllCerts = arrayOf<TrustManager>(object : X509TrustManager {
            @SuppressLint("TrustAllX509TrustManager")
            override fun checkClientTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
                defaultTm.checkClientTrusted(chain, authType)
            }

            @SuppressLint("TrustAllX509TrustManager")
            override fun checkServerTrusted(chain: Array<java.security.cert.X509Certificate>, authType: String) {
                defaultTm.checkServerTrusted(chain, authType)
            }

            override fun getAcceptedIssuers(): Array<java.security.cert.X509Certificate> {
                return defaultTm.acceptedIssuers
            }
        })

        try {
            val sslContext = SSLContext.getInstance("SSL")
            sslContext.init(null, trustAllCerts, java.security.SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            builder.hostnameVerifier { host, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session) }
            return builder
        } catch (e: Exception) {
            throw e
        }
    }

    private fun prodBuilder(): OkHttpClient.Builder {
        val builder = OkHttpClient.Builder()
        // With two pins under the same pattern, a connection succeeds if the chain matches either
        // certProd or certProdNew, so one certificate can replace the other without breaking
        // clients.
        val certificatePinner = CertificatePinner.Builder()
            .add(PROD_PATH, buildConfigProvider.certProd)
            .add(PROD_PATH, buildConfigProvider.certProdNew)
            .build()

        builder.certificatePinner(certificatePinner)
        return builder
    }

    fun builder(): OkHttpClient.Builder {
        val builder = if (buildConfigProvider.isProd) {
            prodBuilder()
        } else {
            noChecksOkHttpBuilder()
        }

        // Timeouts are set after the flavour choice so both builders get them, and callers can
        // still override them on the returned builder.
        builder.readTimeout(60L, TimeUnit.SECONDS)
        builder.connectTimeout(60L, TimeUnit.SECONDS)

        if (buildConfigProvider.debug) {
            builder.addInterceptor(HttpLoggingInterceptor())
        }

        return builder
    }
}
