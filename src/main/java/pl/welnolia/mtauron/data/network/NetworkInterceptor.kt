/*
 * Registers an HttpSend interceptor that adds identifying headers to every outgoing request. These
 * are an Accept header, the app version, the platform, device model and OS version, and an
 * optional FnF token. Every request except the token endpoint also gets a bearer token read from
 * AccountDataStore. Headers are appended, so calling intercept twice on the same client adds a
 * second interceptor and duplicate headers.
 */
package pl.welnolia.mtauron.data.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.HttpHeaders
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.core.providers.DeviceInfoProvider
import pl.welnolia.mtauron.core.providers.WelnoliaPlatformProvider
import pl.welnolia.mtauron.settings.local.account.AccountDataStore

class NetworkInterceptor(
    private val accountDataStore: AccountDataStore,
    private val welnoliaPlatformProvider: WelnoliaPlatformProvider,
    private val buildConfigProvider: BuildConfigProvider
) {

    fun intercept(httpClient: HttpClient) {
        httpClient.plugin(HttpSend).intercept { request ->
            val connectTokenPathCheck = request.url.buildString()
                .endsWith("connect/token", ignoreCase = true)
            request.headers.append(HttpHeaders.Accept, "text/plain")

            with(welnoliaPlatformProvider) {
                request.headers.append("X-AppVersion", buildConfigProvider.versionName)
                request.headers.append("X-Device", mobilePlatform.value)
                request.headers.append(
                    "X-deviceinfo",
                    DeviceInfoProvider.model + "/" + DeviceInfoProvider.operatingSystemVersion
                )
                buildConfigProvider.fnfToken?.let {
                    request.headers.append("FnF-Access-Token", it)
                }
            }

            // The token endpoint itself is called without an access token
            if (connectTokenPathCheck.not()) {
                // The token is read on every request, so a newly stored token is used without
                // rebuilding the client. A null token sends no Authorization header.
                accountDataStore.getAccessToken()?.let {
                    request.headers.append(HttpHeaders.Authorization, "Bearer $it")
                }
            }
            request.headers.build()
            // Passes the modified request to the next interceptor or the engine and returns its
            // call.
            execute(request)
        }
    }
}
