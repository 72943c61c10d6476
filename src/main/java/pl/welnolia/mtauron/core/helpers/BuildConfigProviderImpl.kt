/*
 * Supplies fixed release values for the googleProd flavor, and in dynamic test builds lets the
 * endpoints, token and app name be overridden through private shared preferences. Stored
 * properties are resolved once at construction, in declaration order. changeEnvironment only
 * writes preferences, so new values reach only instances created afterwards.
 */
package pl.welnolia.mtauron.core.helpers

import android.content.Context
import android.content.SharedPreferences

import pl.welnolia.mtauron.BuildConfig

/**
 * Helper to get app config values
 * In dynamic test builds the server, auth and CMS urls, the FNF token and the app name
 * are read once from shared preferences and fall back to the built-in values
 * Works with class: @see [BuildConfig]
 * */
class BuildConfigProviderImpl(context: Context) : BuildConfigProvider {
    companion object {
        private const val FILE_NAME = "ydT3uU6Xts"
        private const val SERVER_KEY = "SEIgaAr6g6"
        private const val AUTH_KEY = "u2wwzNNkqz"
        private const val CMS_KEY = "ejtkXhcigD"
        private const val FNF_KEY = "LcikBbuoey"
        private const val APP_NAME = "ce7nVnRS7u"
    }

    override val flavor: String = "googleProd"

    private var sharedPref: SharedPreferences? = null

    /**
     * Runs after flavor and sharedPref are initialised but before the preference-backed properties
     * below, since Kotlin runs initialisers and init blocks in declaration order; placed below
     * them, they would read a null sharedPref.
     */
    init {
        if (isDynamicTest) {
            sharedPref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        }
    }

    override val flavorDistribution: String = "google"
    override val flavorEnvironment: String = "prod"
    override val applicationId: String = "pl.welnolia.mtauron"
    override val platform: String get() = "Android"
    override val debug: Boolean = false
    override val buildType: String = "release"
    override val versionCode: Int = 145
    override val versionName: String = "2.13.0"
    override val serverUrl: String = sharedPref?.getString(SERVER_KEY, null) ?: "https://app.utility.example/"
    override val authUrl: String = sharedPref?.getString(AUTH_KEY, null) ?: "https://app.utility.example/"
    override val cmsUrl: String = sharedPref?.getString(CMS_KEY, null) ?: "https://app.utility.example/"

    override val apiVersion: String get() = "v2"
    override val certKeystorePass: String = "<keystore-password>"
    override val certProd: String = "sha256/kps5ay260VSXoVVYqaYNRP91teV2pZBxYxNIoOSYfpc="
    override val certProdNew: String = "sha256/ESvhaTeHeTmfHvlyQjYApGXQ3+IEir3Arxr0Jrp1f3s="
    override val fnfToken: String = sharedPref?.getString(FNF_KEY, null) ?: BuildConfig.FNF_TOKEN
    /**
     * Needs serverUrl to end with a slash, because api/v2/ is appended to it directly.
     */
    override val serverUrlWithVersion: String get() = "${serverUrl}api/$apiVersion/"
    override val inappWebviewLoginUrl: String = "https://portal.utility.example/?ticket="
    /**
     * The default applies only when preferences exist but lack the key; when sharedPref is null,
     * appName is null. The default is the last dot segment of applicationId, here "mtauron".
     */
    override val appName: String? = sharedPref?.getString(APP_NAME, applicationId.split(".").last())

    override val isProd: Boolean
        get() {
            val appEnv = flavor
            // With flavor "googleProd" this gives true; a name like "googlePreprod" contains both
            // words and gives false.
            return appEnv.contains("prod", ignoreCase = true) && !appEnv.contains("preprod", ignoreCase = true)
        }

    override val isDynamicTest: Boolean
        get() {
            return flavor.contains("dynamic", ignoreCase = true)
        }

    override fun changeEnvironment(serverUrl: String, cmsUrl: String, authUrl: String, fnfToken: String?, appName: String) {
        // Throws IllegalArgumentException outside dynamic test builds; a null fnfToken removes its
        // key, so the built-in token is used again.
        with(requireNotNull(sharedPref)) {
            edit().apply {
                putString(SERVER_KEY, serverUrl)
                putString(AUTH_KEY, authUrl)
                putString(CMS_KEY, cmsUrl)
                putString(FNF_KEY, fnfToken)
                putString(APP_NAME, appName)
                apply()
            }
        }
    }
}
