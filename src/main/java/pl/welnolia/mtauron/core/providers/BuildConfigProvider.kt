package pl.welnolia.mtauron.core.providers

/**
 * The build's configuration; BuildConfigProviderImpl reads it from BuildConfig, and dynamic-test
 * builds may point the three URLs elsewhere with changeEnvironment.
 */
interface BuildConfigProvider {
    val serverUrl: String
    val authUrl: String
    val apiVersion: String
    val inappWebviewLoginUrl: String
    val debug: Boolean
    val isProd: Boolean
    val isDynamicTest: Boolean
    val buildType: String
    val flavor: String
    val flavorDistribution: String
    val flavorEnvironment: String
    val platform: String
    val appName: String?
    val certProd: String
    val certProdNew: String
    val certKeystorePass: String
    val fnfToken: String?
    val applicationId: String
    val versionName: String
    val versionCode: Int
    val cmsUrl: String

    fun changeEnvironment(serverUrl: String, cmsUrl: String, authUrl: String, fnfToken: String?, appName: String)

    /**
     * Recomputed on every read. No separator is added before "api/", so serverUrl must end with
     * '/': "base/" and "v2" give "base/api/v2/".
     */
    val serverUrlWithVersion: String
        get() = serverUrl + "api/" + apiVersion + '/'
}
