/*
 * Adds JSON, bearer-token, app version and device headers to every request passing through,
 * leaving its method and body unchanged.
 */
package pl.welnolia.mtauron.core.network

import okhttp3.Interceptor
import okhttp3.Response
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.handlers.security.WelnoliaSecurityHandler

class CmsAndServerInterceptor(private val welnoliaSecurityHandler: WelnoliaSecurityHandler, private val welnoliaServiceProvider: WelnoliaServiceProvider)
    : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on each request, so tokens saved or cleared through the security
        // handler apply from the next call on.
        val jwtToken = welnoliaSecurityHandler.accessToken
        val request = chain.request().newBuilder().also {
            it.addHeader("content-type", "application/json")
            it.addHeader("Authorization", "Bearer $jwtToken")
            it.addHeader("Accept", "text/plain")
            it.addHeader("X-AppVersion", "2.8.5")
            it.addHeader("X-Device", welnoliaServiceProvider.getMobilePlatform().value)

            // The FnF header is added only in builds where that config value is set.
            if (BuildConfig.FNF_TOKEN != null) {
                it.addHeader("FnF-Access-Token", BuildConfig.FNF_TOKEN)
            }

        }
        return chain.proceed(request.build())
    }
}
