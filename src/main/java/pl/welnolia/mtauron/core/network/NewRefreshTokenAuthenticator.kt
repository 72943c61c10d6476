/*
 * Lets OkHttp retry a rejected request after refreshing the bearer token, with only one thread
 * refreshing at a time. authenticate skips POST requests whose path matches the authorization
 * check and requests sent without a bearer header, then takes the lock. Inside the lock, a token
 * already changed by another thread is reused; otherwise the refresh endpoint is called and the
 * new pair is saved. A failed refresh logs an analytics event, logs the user out and opens the
 * login screen.
 */
package pl.welnolia.mtauron.core.network

import android.content.Context
import android.content.Intent

import ff.a_2 as a_2
import ff.inject

import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import pl.welnolia.mtauron.core.R
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler
import pl.welnolia.mtauron.core.security.LogoutHandler
import pl.welnolia.mtauron.data.api.MWelnoliaAuthApiService
import pl.welnolia.mtauron.domain.model.AuthorizationTokens
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class NewRefreshTokenAuthenticator(
    private val welnoliaSecurityHandler: WelnoliaSecurityHandler,
    private val context: Context
) : Authenticator, a_2 {

    /**
     * A fair lock lets waiting threads enter in arrival order.
     */
    private val lock = ReentrantLock(true)
    private val connectService: MWelnoliaAuthApiService by inject()
    private val logoutHandler: LogoutHandler by inject()

    // Check if current request already has a bearer token
    private fun Response.hasBearerAuthorizationToken(): Boolean =
        request.header("Authorization")?.startsWith("Bearer ") ?: false

    // Check if current URL is authorization
    private fun Request.isAuthorizationUrl(): Boolean {
        if (!method.equals("POST", true)) {
            return false
        }
        return url.encodedPath.contains("https://mobile-api.example/", true)
    }

    private fun logout() {
        // runBlocking holds the network thread until the suspending logout ends; NEW_TASK is
        // needed to start an activity from a non-activity context.
        runBlocking {
            logoutHandler.logout()

            val i = Intent(context, LoginActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(i)
        }
    }

    private fun Request.rewriteRequest(token: String?): Request {
        return newBuilder()
                .header("Authorization", "Bearer $token").build()
    }

    override fun authenticate(route: Route?, response: Response): Request? {
        // Check that token refresh does not apply to authorization URLs
        if (response.request.isAuthorizationUrl()) {
            // Returning null makes OkHttp stop retrying and pass the failed response to the
            // caller.
            return null
        }

        // Check if the current request already has a bearer token
        if (!response.hasBearerAuthorizationToken()) {
            return null
        }

        // Read before locking, so a different value inside the lock shows a refresh already
        // happened. Example: threads A and B both hold T1; A refreshes to T2; B then sees T2 != T1
        // and retries with T2 without calling the server.
        val oldToken = welnoliaSecurityHandler.getAccessToken()
        lock.withLock {
            // Check if a refresh token is available
            val refreshToken = welnoliaSecurityHandler.getRefreshToken() ?: return null

            // Check if another thread has already refreshed the token
            val atsToken = welnoliaSecurityHandler.getAccessToken()
            if (oldToken != atsToken) {
                return response.request.rewriteRequest(atsToken)
            }

            val refreshResponse = connectService.refreshTokenNew(refreshToken = refreshToken).execute()
            if (!refreshResponse.isSuccessful) {
                context.logFirebaseEvent(R.string.analyticsRefreshTokenError)
                logout()
                return null
            }

            // A successful reply with no body gives up without logging out.
            val authData = refreshResponse.body() ?: return null

            welnoliaSecurityHandler.saveTokens(
                AuthorizationTokens(authData.accessToken!!, authData.refreshToken!!)
            )

            // Retry the request with the new token
            return response.request.rewriteRequest(authData.accessToken)
        }
    }

}
