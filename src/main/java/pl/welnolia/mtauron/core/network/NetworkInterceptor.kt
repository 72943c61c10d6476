/*
 * Adds app, platform and device headers to every outgoing request, then handles auth according to
 * the request type. Requests to the token endpoint become POSTs whose form body gets client
 * credentials appended. All other requests get a bearer token read from WelnoliaSecurityDataStore.
 * An FnF-Access-Token header is added when the build config provides one.
 */
package pl.welnolia.mtauron.core.network

import android.os.Build

import kotlinx.coroutines.runBlocking

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import pl.welnolia.mtauron.core.extensions.bodyToString
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.core.sharedPref.security.WelnoliaSecurityDataStore

class NetworkInterceptor constructor(
    private val welnoliaSecurityDataStore: WelnoliaSecurityDataStore,
    private val welnoliaServiceProvider: WelnoliaServiceProvider,
    private val buildConfigProvider: BuildConfigProvider
) : Interceptor {
    /**
     * Appends client_id and client_secret as form-encoded text, joined with & only when the
     * original body is non-empty. For example, grant_type=x becomes
     * grant_type=x&client_id=…&client_secret=…, while an empty body gets just the two fields. A
     * null body yields an empty body with no content type, and the credentials are not sent.
     */
    private fun addFormData(requestBody: RequestBody?): RequestBody {
        var body: String? = requestBody?.bodyToString()
        val bodyToAdd = FormBody.Builder()
            .add("client_id", "YOUR_CLIENT_ID")
            .add("client_secret", "YOUR_CLIENT_SECRET")
            .build()
            .bodyToString()
        body = when {
            body != null -> {
                "$body${if (body.isNotEmpty()) "&" else ""}$bodyToAdd"
            }
            else -> {
                null
            }
        }
        body?.let {
            return it.toRequestBody(requestBody?.contentType())
        }
        return "".toRequestBody(requestBody?.contentType())
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Leading slashes are stripped and case is ignored, so the path /Connect/Token matches.
        val isAuthRequest =
            request.url.encodedPath.trimStart('/')
                .equals(NetworkConsts.AUTH_ENDPOINT.trimStart('/'), ignoreCase = true)
        val newRequest = request.newBuilder().apply {
            addHeader("content-type", "application/json")
            addHeader("Accept", "text/plain")
            addHeader("X-AppVersion", buildConfigProvider.versionName)
            addHeader("X-Device", welnoliaServiceProvider.mobilePlatform.value)
            addHeader(
                "X-deviceinfo",
                "${Build.MODEL}/${Build.VERSION.SDK_INT}"
            )
            when (isAuthRequest) {
                true -> post(addFormData(requestBody = request.body))
                else -> {
                    // runBlocking holds the OkHttp call thread until the token store returns.
                    val accessToken = runBlocking {
                        welnoliaSecurityDataStore.getAccessToken()
                    }
                    addHeader("Authorization", "Bearer $accessToken")
                }
            }
            buildConfigProvider.fnfToken?.let {
                addHeader("FnF-Access-Token", it)
            }
        }.build()

        return chain.proceed(newRequest)
    }

}
