/*
 * Rewrites every request on its client into a form POST: intercept first builds a merged body
 * through createRequestBody, then copies the original request with fixed no-cache and form
 * content-type headers, the app version, the optional build-config token and the platform type,
 * and sends it on with that body.
 */
package pl.welnolia.mtauron.data.api.interceptor

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.utils.PlatformTypeUtils
import pl.welnolia.mtauron.core.extensions.bodyToString

class AuthApiInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = createRequestBody(request.body)

        val builder = request.newBuilder()
        builder.addHeader("cache-control", "no-cache")
        builder.addHeader("content-type", "application/x-www-form-urlencoded")

        builder.addHeader("X-AppVersion", "2.3.0")
        BuildConfig.FNF_TOKEN?.let {
            builder.addHeader("FnF-Access-Token", it)
        }
        builder.addHeader("X-Device", PlatformTypeUtils.getPlatformType())
        // Forces POST with the merged body whatever the original method was.
        builder.post(requestBody)
        return chain.proceed(builder.build())
    }

    @Suppress("CyclomaticComplexMethod")
    private fun createRequestBody(oldBody: RequestBody?): RequestBody {
        val newBody = FormBody.Builder()
            .add(
                "client_id",
                "YOUR_CLIENT_ID"
            )
            .add(
                "client_secret",
                "YOUR_CLIENT_SECRET"
            )
            .build()

        // Merging is done on text; for example, a body "a=1" becomes
        // "a=1&client_id=...&client_secret=...", while an empty body gets no leading ampersand.
        var oldBodyPost = oldBody?.bodyToString()
        oldBodyPost = oldBodyPost?.let { oldBodyText ->
            val separator = if (oldBodyText.isNotEmpty())
                "&"
            else
                ""
            oldBodyText + separator + newBody.bodyToString()
        }

        // The rebuilt body keeps the original body's content type.
        return oldBodyPost?.toRequestBody(oldBody?.contentType())
            ?: "".toRequestBody(oldBody?.contentType())
    }
}
