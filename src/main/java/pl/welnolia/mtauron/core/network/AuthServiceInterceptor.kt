/*
 * Rewrites each outgoing request into a form-encoded POST. The client credentials are appended to
 * its original form body, and then fixed app and device headers are added before the chain
 * proceeds.
 */
package pl.welnolia.mtauron.core.network

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.core.extensions.bodyToString
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider

class AuthServiceInterceptor(private val welnoliaServiceProvider: WelnoliaServiceProvider) :
    Interceptor {

    // Appends the client credentials to the original form body
    @Suppress("UNNECESSARY_SAFE_CALL")
    private fun createRequestBody(requestBody: RequestBody?): RequestBody {
        val clientRequestBody =
            FormBody.Builder()
                .add("client_id", "CLIENT_ID_PLACEHOLDER")
                .add("client_secret", "CLIENT_SECRET_PLACEHOLDER").build()

        // Joins with & only when the original body has content; for example, an empty body gives
        // just the two credential pairs with no leading separator.
        val bodyString = requestBody?.bodyToString()
            ?.let { "$it${if (it.isNotEmpty()) "&" else ""}${clientRequestBody.bodyToString()}" }

        // Without an original body, the result is an empty body, so in that case the credentials
        // are not sent.
        return bodyString
            ?.toRequestBody(requestBody?.contentType())
            ?: "".toRequestBody(requestBody?.contentType())
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBody = createRequestBody(originalRequest.body)
        val request = originalRequest.newBuilder().also {
            it.addHeader("cache-control", "no-cache")
            it.addHeader("content-type", "application/x-www-form-urlencoded")
            it.addHeader("X-AppVersion", "2.8.5")
            it.addHeader("X-Device", welnoliaServiceProvider.getMobilePlatform().value)

            if (BuildConfig.FNF_TOKEN != null) {
                it.addHeader("FnF-Access-Token", BuildConfig.FNF_TOKEN)
            }

            // Forces POST with the rebuilt body, whatever the original method was.
            it.post(requestBody)
        }

        return chain.proceed(request.build())
    }
}
