/*
 * Declares the app's build settings: identity, version, endpoints, certificate pins, token and
 * environment flags, plus a way to switch endpoints at runtime.
 */
package pl.welnolia.mtauron.core.helpers

/**
 * Provides application configuration
 *
 * @see BuildConfig
 * */
interface BuildConfigProvider {
    val applicationId: String
    val platform: String
    val debug: Boolean
    val flavor: String
    val flavorDistribution: String
    val flavorEnvironment: String
    val buildType: String
    val versionCode: Int
    val versionName: String
    val serverUrl: String
    val serverUrlWithVersion: String
    val authUrl: String
    val cmsUrl: String

    val apiVersion: String

    val certKeystorePass: String
    val certProd: String
    val certProdNew: String

    val fnfToken: String
    val inappWebviewLoginUrl: String
    val appName: String?

    val isProd : Boolean
    val isDynamicTest : Boolean

    /**
     * In the implementation this works only in dynamic test builds, and the new values reach only
     * providers created afterwards.
     */
    fun changeEnvironment(serverUrl: String, cmsUrl: String, authUrl: String, fnfToken: String?, appName: String)
}
