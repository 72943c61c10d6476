/*
 * Builds a Ktor client backed by a preconfigured OkHttp client and picks the TLS setup from the
 * build flavor. Production builds pin two certificate hashes for the PROD_PATH host pattern. Other
 * builds get an SSL socket factory built from the platform's default trust store. In both cases,
 * OkHttpBuilderSteps then applies its steps to the same builder before the OkHttp client is built
 * and handed to the Ktor OkHttp engine. Each call builds a new OkHttp client.
 */
package pl.welnolia.mtauron.data.network

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import pl.welnolia.mtauron.core.network.OkHttpBuilderSteps
import pl.welnolia.mtauron.core.providers.BuildConfigProvider

class HttpClientProviderImpl(
    private val buildConfigProvider: BuildConfigProvider
) : HttpClientProvider {

    override fun getHttpClient(): HttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        if (buildConfigProvider.isProd) {
            prodKtorClient(
                okHttpClientBuilder,
                buildConfigProvider.certProd,
                buildConfigProvider.certProdNew
            )
        } else {
            noChecksOkHttpBuilder(okHttpClientBuilder)
        }
        // This runs after either TLS branch, on the same builder, so its steps see the TLS
        // settings already applied.
        OkHttpBuilderSteps.applySteps(okHttpClientBuilder)
        val client = okHttpClientBuilder.build()
        return HttpClient(OkHttp) {
            engine {
                preconfigured = client
            }
        }
    }

    // Uses the platform's default certificate and host name checks; used outside production builds.
    private fun noChecksOkHttpBuilder(okHttpClientBuilder: OkHttpClient.Builder) {
        val trustManagerFactory =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        trustManagerFactory.init(null as KeyStore?)
        val trustManager = trustManagerFactory.trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()
        val trustManagers = arrayOf<TrustManager>(trustManager)
        val sslContext = SSLContext.getInstance("TLS")
        sslContext.init(null, trustManagers, SecureRandom())
        val sslSocketFactory = sslContext.socketFactory
        okHttpClientBuilder
            .sslSocketFactory(
                sslSocketFactory,
                trustManager
            )
    }

    private fun prodKtorClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        certProd: String,
        certProdNew: String
    ) {
        // Both pins are registered for the same pattern. A certificate chain matching either
        // certProd or certProdNew is accepted, and hosts outside PROD_PATH are not pinned.
        okHttpClientBuilder
            .certificatePinner(
                CertificatePinner.Builder()
                    .add(BaseOkHttpBuilder.PROD_PATH, certProd)
                    .add(BaseOkHttpBuilder.PROD_PATH, certProdNew)
                    .build()
            )
    }
}
