/*
 * Installs a Ktor HttpSend interceptor that retries a bearer-authorized request once after a 401,
 * first refreshing the access token. Concurrent 401s are serialized by a mutex. Inside it, each
 * request compares the tokens it read before locking with the stored access token, so only the
 * first request refreshes and the rest reuse the result. A refresh that fails with a client error
 * logs an event, logs the user out and rethrows.
 */
package pl.welnolia.mtauron.data.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.HttpRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.handlers.LogoutHandler
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.data.sources.remote.ConnectService
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class RefreshTokenAuthenticator(
    private val accountDataStore: AccountDataStore,
    private val welnoliaMainNavigatorHandler: WelnoliaMainNavigatorHandler,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider,
) : KoinComponent {

    /**
     * Held across the token check and the refresh, so parallel 401s don't each spend the same
     * refresh token.
     */
    private val lock = Mutex()
    private val connectService: ConnectService by inject()
    private val logoutHandler: LogoutHandler by inject()

    private suspend fun logout() {
        logoutHandler.logout(false, true)
        welnoliaMainNavigatorHandler.logout()
    }

    /**
     * Mutates and returns the same builder, overwriting any existing Authorization header.
     */
    private fun rewriteRequest(request: HttpRequestBuilder, token: String): HttpRequestBuilder = request.apply { headers["Authorization"] = "Bearer $token" }

    private fun HttpResponse.hasBearerAuthorizationToken(): Boolean = this.request.headers["Authorization"]?.startsWith("Bearer ") == true

    /**
     * Matches the token endpoint, so a 401 from the refresh call itself is passed through rather
     * than triggering another refresh.
     */
    private fun HttpRequest.isAuthorizationUrl(): Boolean {
        if (this.method.value != "POST") return false
        return this.url.encodedPath.contains("connect/token", true)
    }

    fun authenticate(httpClient: HttpClient) {
        httpClient.plugin(HttpSend).intercept { request ->
            val call = execute(request)
            // Passes through any non-401, any 401 from the token endpoint, and any request sent
            // without a bearer token.
            if (call.response.status.value != 401 || call.request.isAuthorizationUrl() || !call.response.hasBearerAuthorizationToken()) {
                return@intercept call
            }

            runBlocking(EmptyCoroutineContext) {
                // Read before locking; comparing it inside the lock shows whether another request
                // refreshed meanwhile.
                val tokens = accountDataStore.getTokens()

                lock.withLock(null) {
                    val currentAccessToken = accountDataStore.getAccessToken()

                    // The token was already refreshed by another request; retry with the stored one.
                    // With none stored, that refresh failed and logged out, so the 401 is returned.
                    if (tokens.accessToken != currentAccessToken) {
                        return@runBlocking execute(rewriteRequest(request, currentAccessToken ?: return@runBlocking call))
                    }

                    try {
                        // A missing refresh token throws IllegalArgumentException, not
                        // ClientRequestException, so it is rethrown without logging out.
                        val newConnectTokensResponse = connectService.refreshToken(refreshToken = requireNotNull(tokens.refreshToken))
                        accountDataStore.setNewTokens(newConnectTokensResponse.accessToken, newConnectTokensResponse.refreshToken)

                        return@runBlocking execute(rewriteRequest(request, newConnectTokensResponse.accessToken))
                    } catch (cre: ClientRequestException) {
                        welnoliaFirebaseProvider.logEvent("error_refresh")
                        logout()
                        throw cre
                    } catch (e: Exception) {
                        throw e
                    }
                }
            }
        }
    }
}
