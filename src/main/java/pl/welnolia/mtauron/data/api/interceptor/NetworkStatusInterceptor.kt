/*
 * Reports network state to app-wide Rx subjects around each call. It refuses to proceed while
 * offline, emits loading start and stop events, and maps HTTP statuses and thrown exceptions to
 * codes on the global error subject. Most checks match substrings of the full URL, so the
 * exclusions and loading rules depend on which path fragments appear. Error responses are still
 * returned to the caller, and exceptions are reported and then rethrown.
 */
package pl.welnolia.mtauron.data.api.interceptor

import android.app.Application
import com.google.gson.Gson
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.LoadingEndPoints
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class NetworkStatusInterceptor(private var androidApp: Application) :
    Interceptor {

    val gson = Gson()
    /**
     * The lazy cast fails on first use if the Application is not an MWelnoliaApplication.
     */
    val app by lazy { androidApp as MWelnoliaApplication }

    companion object {
        const val OFFLINE_ERROR_CODE = -1
        const val ERROR_RESPONSE_CODE = 402
        const val NOT_ACCEPTABLE = 406
        const val UNPROCESSABLE_ENTITY_CODE = 422
        const val WRONG_REQUEST_CODE = 400
        const val GATEWAY_TIMEOUT = 504
        const val SERVICE_UNAVAILABLE = 503
        const val SERVER_ERROR_CODE = 500
        const val USAGE_URL = "usage"
        const val TOKEN_URL = "token"
        const val VALIDATORS = "validations"
        const val EMAIL_ADDRESS = "email-address"
        const val PHONE_NUMBER = "phone-number"
        const val CORRESPONDENCE_ADDRESS = "correspondence-address"
        const val TOKEN_WEBVIEW = "login-token"
    }

    @Suppress("LongMethod")
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The offline check runs before any loading event, so an offline call emits no start or
        // stop; the IOException reaches the caller.
        if (!app.isInternetAvailable()) {
            app.globalErrorSubject.onNext(OFFLINE_ERROR_CODE)
            throw IOException("Temporary offline exception")
        }

        val request = chain.request()

        if (shouldShowLoading(request.url.toString())) {
            app.globalLoadingSubject.onNext(LoadingStatus.LOADING_START)
        }

        var response: Response
        try {
            response = chain.proceed(request)
            // Only inspects the status; the response is returned unchanged, even for error codes.
            handleErrorDialog(response)
        } catch (e: Exception) {
            // Certificate failures are reported as the offline code.
            if (isSecurityException(e)) {
                app.logFirebaseEvent(R.string.analyticsCertificateErrorPopup)
                app.globalErrorSubject.onNext(OFFLINE_ERROR_CODE)
            }
            if (request.isUrlNotExcluded()) {
                handleError(e)
            }
            throw e
        } finally {
            // Runs on success and on failure; PDF download URLs and any URL containing "token"
            // emit no stop here, even when a start was emitted.
            if (canStopLoading(request)) {
                app.globalLoadingSubject.onNext(LoadingStatus.LOADING_STOP)
            }
        }
        return response
    }

    private fun canStopLoading(request: Request): Boolean {
        val urlName = request.url.toString()
        return !urlName.isPdfDownloadEndpoint() && !request.isLoginRequest()
    }

    private fun shouldShowLoading(urlName: String): Boolean {
        // For these listed paths, loading shows only if the URL also contains an entry of
        // loadingEndpoints; every other URL shows loading. For example, a meter URL shows loading
        // only when one of those entries is part of it.
        if (urlName.contains("/api/v2/contract") ||
            urlName.contains("/api/v2/invoice") ||
            urlName.contains("/api/v2/configuration/notifications/register") ||
            urlName.contains("/api/v2/configuration/notifications/unregister") ||
            urlName.contains("/api/v2/meter") ||
            urlName.contains("/api/v2/account/validate/password") ||
            urlName.contains("/api/v2/account/check/email") ||
            urlName.contains("/api/v2/address/street")
        ) {
            return LoadingEndPoints.loadingEndpoints.any { urlName.contains(it) }
        }

        return true
    }

    /**
     * True for 400 or any code from 402 up, with 422 counted only on URLs containing "usage"; for
     * example, 401 gives false, 404 true, and 422 on a usage URL true.
     */
    private fun isErrorCodeIncluded(response: Response) =
        (response.code >= ERROR_RESPONSE_CODE ||
                response.code == WRONG_REQUEST_CODE) && response.isNotUnprocessableEntityExcludingUsageReading()

    /**
     * A URL containing "validations" makes the last term false, so validation calls are excluded
     * along with the phone, email and correspondence-address calls.
     */
    private fun isNotSelfServiceRequest(request: Request) =
        !isChangePhoneNumberRequest(request) && !isChangeEmailRequest(request) && !isChangeCorrespondenceAddressRequest(request) && !isNotGetValidators(request)

    private fun isServerError(response: Response) = response.code >= SERVER_ERROR_CODE

    private fun isNotTokenRefresh(response: Response) = !response.request.url.toString()
        .contains(TOKEN_URL)

    private fun isSecurityException(ex: Exception) =
        ex is SSLPeerUnverifiedException || ex is SSLHandshakeException

    private fun handleErrorDialog(response: Response) {
        when {
            response.code == HttpURLConnection.HTTP_GONE -> {
                app.globalErrorSubject.onNext(HttpURLConnection.HTTP_GONE)
            }
            // 511 is reported on the subject as the 504 code.
            response.code == 511 -> {
                app.globalErrorSubject.onNext(GATEWAY_TIMEOUT)
            }
            // Other statuses go through shouldShowErrorDialog: an included code, an action that is
            // not excluded, and not 406.
            response.shouldShowErrorDialog() -> app.globalErrorSubject.onNext(response.code)
        }
    }

    private fun handleError(ex: Exception) {
        // Sends stop even for the token and PDF URLs that canStopLoading skips.
        app.globalLoadingSubject.onNext(LoadingStatus.LOADING_STOP)
        // Timeouts map to -5 and any non-IO exception maps to 500; other IOExceptions, including
        // the SSL ones, emit nothing here.
        when (ex) {
            is SocketTimeoutException -> app.globalErrorSubject
                .onNext(-5)
            !is IOException -> app.globalErrorSubject.onNext(SERVER_ERROR_CODE)
        }
    }

    private fun Response.shouldShowErrorDialog() =
        isErrorCodeIncluded(this) && isActionNotExcluded(this) && this.code != NOT_ACCEPTABLE

    private fun Response.isNotUnprocessableEntityExcludingUsageReading() =
        this.code != UNPROCESSABLE_ENTITY_CODE || this.request.url
            .toString()
            .contains(USAGE_URL)

    /**
     * Token URLs are suppressed except for 5xx responses, and excluded URLs never reach the
     * dialog; for example, a 400 from a token URL shows nothing, while a 500 does.
     */
    private fun isActionNotExcluded(response: Response) =
        (isNotTokenRefresh(response) || isServerError(response)) && response.request.isUrlNotExcluded()

    private fun Request.isUrlNotExcluded() =
        this.isNotFirebaseEndpoint() && isNotSelfServiceRequest(this) && !isGetWebViewTokenRequest(
            this
        ) && !isInAppOrNotificationServiceRequest(this)

    private fun isNotGetValidators(it: Request?) = it?.url?.toString()
        ?.contains(VALIDATORS) ?: false

    private fun isChangePhoneNumberRequest(it: Request?) = it?.url?.toString()
        ?.contains(PHONE_NUMBER) ?: false

    private fun isChangeEmailRequest(it: Request?) = it?.url?.toString()
        ?.contains(EMAIL_ADDRESS) ?: false

    private fun isChangeCorrespondenceAddressRequest(it: Request?) = it?.url?.toString()
        ?.contains(CORRESPONDENCE_ADDRESS) ?: false

    /**
     * Matches any URL containing "token", including login-token requests.
     */
    private fun Request.isLoginRequest() = this.url.toString().contains("token")

    private fun String.isPdfDownloadEndpoint(): Boolean =
        LoadingEndPoints.pdfDownloadEndpoints.any { this.contains(it) }

    private fun isInAppOrNotificationServiceRequest(it: Request?) = it?.url?.toString()
        ?.let {
            it.contains("/api/notifications/inapp") ||
                it.contains("/api/notifications/push/%s/viewed") ||
                it.contains("/api/v2/terms-of-service")
        } ?: false

    private fun isGetWebViewTokenRequest(it: Request?) = it?.url?.toString()
        ?.contains(TOKEN_WEBVIEW) ?: false

    /**
     * Treats both register and unregister calls as excluded; the unregister path does not contain
     * the register fragment, so each needs its own check.
     */
    private fun Request.isNotFirebaseEndpoint() =
        isNotUnregisterDevice(this) && this.let { isNotRegisterDevice(this) }

    private fun isNotUnregisterDevice(it: Request?) = it?.url?.toString()
        ?.contains("/api/v2/configuration/notifications/unregister") != true

    private fun isNotRegisterDevice(it: Request?) = it?.url?.toString()
        ?.contains("/api/v2/configuration/notifications/register") != true
}
