/*
 * Attaches the stored access token and the app headers to each request, and on a 401 refreshes the
 * token through the auth service and retries once. A successful refresh, or any 200 response,
 * clears the session's full-login flag. A failed refresh records the exception, clears the PIN
 * store, sets the flag, opens the login screen and returns the original 401 response. The refresh
 * blocks the network thread until the service answers.
 */
package pl.welnolia.mtauron.data.api.interceptor

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.data.api.MWelnoliaAuthApiService
import pl.welnolia.mtauron.data.model.auth.AuthData
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.utils.PlatformTypeUtils
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class AuthorizationInterceptor(
    private var appContext: Context,
    var userSession: IUserSession,
    private var authApiService: MWelnoliaAuthApiService,
    private val welnoliaPinCrypt: WelnoliaPinCrypt
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        request = buildRequestHeaders(request, userSession.accessToken)

        val response = chain.proceed(request)

        when {
            response.code == 401 -> {
                try {
                    // Only one refresh and retry is made; a 401 from the retried request is
                    // returned as it is.
                    request = prepareNewRequest(request)
                    userSession.setFullLoginRequired(false)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                    errorRefresh(e)
                    return response
                }
                // OkHttp expects the earlier response to be closed before proceed is called again
                // on the same chain.
                response.close()
                return chain.proceed(request)
            }
            response.code == 200 -> userSession.setFullLoginRequired(false)
        }

        return response
    }

    private fun buildRequestHeaders(request: Request, accessToken: Any?): Request {
        val builder = request.newBuilder()
        // header replaces any existing value for these names, while the app headers below use
        // addHeader and can repeat if the request already carries them.
        builder.header("content-type", "application/json")
        builder.header("Authorization", "Bearer ${accessToken as String}")
        builder.header("Accept", "text/plain")

        builder.addHeader("X-AppVersion", "2.3.0")
        if (BuildConfig.FNF_TOKEN != null) {
            builder.addHeader("FnF-Access-Token", BuildConfig.FNF_TOKEN)
        }
        builder.addHeader("X-Device", PlatformTypeUtils.getPlatformType())

        return builder.build()
    }

    private fun errorRefresh(e: Exception) {
        appContext.logFirebaseEvent(R.string.analyticsRefreshTokenError)
        welnoliaPinCrypt.clear()
        userSession.setFullLoginRequired(true)

        e.printStackTrace()
        val intent = Intent(appContext, LoginActivity::class.java).apply {
            // NEW_TASK is needed to start an activity from a non-activity context; SINGLE_TOP
            // avoids stacking a second login screen on top of one already shown.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
        appContext.startActivity(intent)
    }

    private fun prepareNewRequest(request: Request): Request {
        // blockingGet waits on the current thread for the single refresh result and rethrows its
        // error, which the catch in intercept handles.
        val authToken: AuthData? =
            authApiService.refreshToken(
                "refresh_token",
                "api cms_api offline_access",
                userSession.refreshToken
            ).blockingGet()
        // A null AuthData throws here and is treated like a failed refresh; the retry then uses
        // the newly saved token.
        userSession.saveAuthData(authToken!!)
        return buildRequestHeaders(request, userSession.accessToken)
    }
}
