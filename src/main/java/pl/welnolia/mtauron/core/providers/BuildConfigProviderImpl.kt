/*
 * Supplies build and environment settings, mostly fixed from BuildConfig and constants. Only for
 * flavors whose name contains "dynamic" does it open a private preferences file. The server, auth
 * and CMS URLs, token and app name are read from that file once, at construction, with defaults as
 * fallback. changeEnvironment writes new values to that file, and they take effect for instances
 * built afterwards, not for this one.
 */
package pl.welnolia.mtauron.core.providers

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import pl.welnolia.mtauron.BuildConfig

class BuildConfigProviderImpl(context: Context) : BuildConfigProvider {

    override val flavor: String = BuildConfig.FLAVOR
    /**
     * The match ignores case, so a flavor named "DynamicTest" also counts.
     */
    override val isDynamicTest = flavor.contains("dynamic", true)

    private var sharedPref: SharedPreferences? = null

    /**
     * This block must stay above the URL properties, because initializers run in order. If it ran
     * later, those properties would read a null sharedPref and always use the defaults.
     */
    init {
        if (isDynamicTest) {
            sharedPref = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        }
    }

    override val debug: Boolean = BuildConfig.DEBUG
    override val applicationId: String = BuildConfig.APPLICATION_ID
    override val buildType: String = BuildConfig.BUILD_TYPE
    override val flavorDistribution: String = "google"
    override val flavorEnvironment: String = "prod"
    override val versionCode: Int = BuildConfig.VERSION_CODE
    override val versionName: String = BuildConfig.VERSION_NAME
    override val apiVersion: String = "v2"
    override val certKeystorePass: String = "CERT_KEYSTORE_PASSWORD_PLACEHOLDER"
    override val certProd: String = "sha256/ESvhaTeHeTmfHvlyQjYApGXQ3+IEir3Arxr0Jrp1f3s="
    override val certProdNew: String = "sha256/AbYzO4CpGZcHGPek79dZTtg2uV1hzbZdma36FEoqHHI="
    override val platform: String = "Android"
    override val serverUrl: String = sharedPref?.getString(SERVER_KEY, null) ?: "https://api.energy-app.example/"
    override val authUrl: String = sharedPref?.getString(AUTH_KEY, null) ?: "https://api.energy-app.example/"
    override val cmsUrl: String = sharedPref?.getString(CMS_KEY, null) ?: "https://api.energy-app.example/"
    /**
     * If a dynamic build stored a null token, the key is removed, so the read gives null and
     * BuildConfig.FNF_TOKEN is used.
     */
    override val fnfToken: String? = if (!isDynamicTest) BuildConfig.FNF_TOKEN else sharedPref?.getString(FNF_KEY, null) ?: BuildConfig.FNF_TOKEN

    override val inappWebviewLoginUrl: String = "https://portal.energy-app.example/?ticket="

    // Only set for dynamic test builds; defaults to the last segment of the application id
    override val appName: String? = sharedPref?.getString(APP_NAME, applicationId.split(".").last())


    /**
     * "preprod" also contains "prod", hence the second check.
     */
    override val isProd = flavor.contains("prod", true) && !flavor.contains("preprod", true)

    override fun changeEnvironment(serverUrl: String, cmsUrl: String, authUrl: String, fnfToken: String?, appName: String) {

        // This throws IllegalArgumentException in non-dynamic builds, where sharedPref was never
        // created.
        requireNotNull(sharedPref).edit {
            putString(SERVER_KEY, serverUrl)
            putString(AUTH_KEY, authUrl)
            putString(CMS_KEY, cmsUrl)
            putString(FNF_KEY, fnfToken)
            putString(APP_NAME, appName)
        }
    }

    companion object {
        private const val FILE_NAME = "ydT3uU6Xts"
        private const val SERVER_KEY = "SEIgaAr6g6"
        private const val CMS_KEY = "ejtkXhcigD"
        private const val AUTH_KEY = "u2wwzNNkqz"
        private const val FNF_KEY = "LcikBbuoey"
        private const val APP_NAME = "ce7nVnRS7u"
    }
}
