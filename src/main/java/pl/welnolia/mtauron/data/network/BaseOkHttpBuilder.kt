/*
 * Takes a fresh Ktor client from HttpClientProvider and adds JSON content negotiation, a default
 * JSON content type, debug-only logging, strict status checking and timeouts. Each call to
 * builder() asks the provider for a new client, so these settings sit on top of whatever engine
 * and TLS setup the provider chose. HttpClientProviderImpl also reads PROD_PATH for certificate
 * pinning.
 */
package pl.welnolia.mtauron.data.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.client.plugins.logging.DEFAULT
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.welnoliaJson

class BaseOkHttpBuilder(
    private val buildConfigProvider: BuildConfigProvider,
    private val httpClientProvider: HttpClientProvider
) {

    /**
     * Ktor's config returns a new client on the same engine with these plugins added, and leaves
     * the provider's client unchanged.
     */
    fun builder(): HttpClient = httpClientProvider
        .getHttpClient()
        .config {
            install(ContentNegotiation) { configureContentNegotiation(welnoliaJson) }
            install(DefaultRequest) { configureDefaultRequest() }
            // Logging is installed only in debug builds, so release builds never log requests or
            // headers.
            if (buildConfigProvider.debug) install(Logging) { configureLogging() }
            // With expectSuccess set, any non-2xx response throws a Ktor ResponseException instead
            // of being returned, so callers must catch failures.
            expectSuccess = true
            install(HttpTimeout) { configureTimeout() }
        }

    companion object {
        /**
         * In OkHttp's pattern syntax, one leading '*' matches exactly one subdomain label, so the
         * bare app.welnolia.pl is not covered.
         */
        const val PROD_PATH = "*.app.welnolia.pl"

        /**
         * Requests and responses are serialized with the shared welnoliaJson instance rather than
         * Ktor's default Json settings.
         */
        private fun ContentNegotiationConfig.configureContentNegotiation(welnoliaJson: Json) =
            json(json = welnoliaJson)

        private fun DefaultRequest.DefaultRequestBuilder.configureDefaultRequest() {
            contentType(ContentType.Application.Json)
        }

        private fun LoggingConfig.configureLogging() {
            logger = Logger.DEFAULT
            level = LogLevel.ALL
            // Keep access tokens out of the logs
            sanitizeHeader { header ->
                header == HttpHeaders.Authorization || header == "FnF-Access-Token"
            }
        }

        private fun HttpTimeoutConfig.configureTimeout() {
            // A whole request may take at most 60 000 ms, and connecting and socket inactivity are
            // each capped separately at the same value.
            requestTimeoutMillis = 60_000L
            connectTimeoutMillis = 60_000L
            socketTimeoutMillis = 60_000L
        }
    }
}
