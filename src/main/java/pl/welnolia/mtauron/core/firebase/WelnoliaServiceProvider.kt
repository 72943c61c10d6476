/*
 * Defines the contract for a platform service provider: crash and event logging, push token
 * handling, in-app updates, store pages and review prompts, plus the platform identity and remote
 * config key names. Callers depend on this type, so the Google and any other backing
 * implementation can be swapped.
 */
package pl.welnolia.mtauron.core.firebase

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics

interface WelnoliaServiceProvider {
    fun initService(app: Application)
    fun recordException(exception: Throwable)

    /**
     * appendString may be omitted, and extras take any number of Int-to-String pairs.
     */
    fun logEvent(
        resId: Int,
        appendString: String? = null,
        vararg extras: Pair<Int, String>
    )

    fun logScreenEvent(screenAnalytics: ScreenAnalytics)
    suspend fun getToken(): String
    suspend fun deleteToken()

    suspend fun forceUpdate(activity: Activity)

    suspend fun startInAppUpdate(activity: Activity, onInAppUpdateFailed: () -> Unit)

    fun openProviderStore(activity: Activity)
    fun rateMe(activity: ComponentActivity)

    val mobilePlatform: MobilePlatform
    val mobileNotificationService: MobileNotificationService
    val requiredVersionRemoteConfigKey: String
    val currentVersionRemoteConfigKey: String
    val currentVersionReleaseDateRemoteConfigKey: String
}
