/*
 * Handles OkHttp authentication challenges by refreshing the OAuth-style token pair and retrying
 * the failed request with a new bearer token. Token-endpoint POSTs and requests without a bearer
 * header are never retried. Under a shared mutex it compares the token pair read before locking
 * with the currently stored access token. If they match, it calls the refresh endpoint, stores the
 * new pair and retries; if the refresh fails, it logs an analytics event and logs the user out. If
 * they differ, another call already refreshed, so it retries with the stored token.
 */
package pl.welnolia.mtauron.core.network

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.security.LogoutHandler
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStore
import pl.welnolia.mtauron.core.voyager.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.data.source.remote.ConnectService

class RefreshTokenAuthenticator(
    private val welnoliaSecurityDataStore: WelnoliaSecurityDataStore,
    private val welnoliaMainNavigatorHandler: WelnoliaMainNavigatorHandler,
    private val tauronserviceProvider: WelnoliaServiceProvider,
) : Authenticator, KoinComponent {

    /**
     * Serialises refresh attempts so only one refresh call runs at a time; callers that waited
     * find a changed stored token and reuse it.
     */
    private val lock = Mutex()

    private val connectService: ConnectService by inject()
    private val logoutHandler: LogoutHandler by inject()

    private fun hasBearerAuthorizationToken(response: Response): Boolean {
        val authorizationHeader = response.request.header("Authorization")
        return authorizationHeader?.startsWith("Bearer ") ?: false
    }

    /**
     * Matches only POSTs whose path ends with "connect/token", ignoring case; a challenge from the
     * token endpoint itself gets no retry, so a refresh never triggers another refresh.
     */
    private fun isAuthorizationUrl(request: Request): Boolean {
        if (request.method != "POST") {
            return false
        }
        return request.url.encodedPath.endsWith("connect/token", true)
    }

    /**
     * Returning null hands the failed response back to the caller; returning a request makes
     * OkHttp resend it.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        if (isAuthorizationUrl(response.request)) {
            return null
        }

        if (!hasBearerAuthorizationToken(response)) {
            return null
        }

        // The callback is synchronous, so the network thread blocks here while the store and mutex
        // suspend.
        return runBlocking {
            // Read before locking so that, after waiting, a mismatch with the stored token reveals
            // a refresh done meanwhile.
            val tokens = welnoliaSecurityDataStore.getTokens()

            lock.withLock {
                // Without a refresh token nothing can be renewed, so the original failure stands.
                val refreshToken = tokens.refreshToken ?: return@withLock null
                val authToken = welnoliaSecurityDataStore.getAccessToken()
                val tokenFromTokens = tokens.accessToken

                // Refresh only when the stored access token is still the one read before locking
                if (tokenFromTokens == authToken) {
                    val newTokensCall = connectService.refreshToken(
                        refreshToken = refreshToken,
                    )

                    val newTokensResponse = newTokensCall.execute()
                    if (newTokensResponse.isSuccessful) {
                        val authToken = newTokensResponse.body()
                        // A successful response with an empty body falls through to null without
                        // logging out.
                        if (authToken != null) {
                            welnoliaSecurityDataStore.setTokens(
                                authToken = authToken.accessToken,
                                refreshToken = authToken.refreshToken
                            )

                            return@withLock rewriteRequest(response.request, authToken.accessToken)
                        }
                    } else {
                        // A rejected refresh ends the session; the request then gets no retry.
                        tauronserviceProvider.logEvent(R.string.analyticsRefreshTokenError)
                        logout()
                    }
                } else {
                    return@withLock rewriteRequest(response.request, authToken)
                }
                return@withLock null
            }
        }
    }

    /**
     * Clears the session first, then resets navigation.
     */
    private suspend fun logout() {
        logoutHandler.logout(false)
        welnoliaMainNavigatorHandler.logout()
    }

    /**
     * header() replaces any existing Authorization value rather than adding a second one.
     */
    private fun rewriteRequest(staleRequest: Request, authToken: String): Request {
        return staleRequest.newBuilder()
            .header("Authorization", "Bearer $authToken")
            .build()
    }
}
