/*
 * Routes remote config reads, analytics events and exception reports through the Firebase
 * singletons behind the WelnoliaFirebaseProvider interface. initService initializes the Firebase
 * app, sets config settings and defaults, and starts a background fetch. Both event methods send
 * each event to Firebase Analytics and also to logServiceEvent, which the subclass implements.
 */
package pl.welnolia.mtauron.core.providers

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.remoteconfig.configUpdates
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.extensions.getScreenBundle
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.models.ScreenAnalytics

abstract class WelnoliaAndroidFirebaseProvider(
    private val context: Context,
    private val buildConfigProvider: BuildConfigProvider
) : WelnoliaFirebaseProvider {

    /**
     * Runs the initial fetch started by initService; the awaits suspend the coroutine rather than
     * block the main thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Each emission is the set of keys changed by a realtime config update.
     */
    override val remoteConfigConfigUpdates: Flow<Set<String>> =
        Firebase.remoteConfig.configUpdates.map { it.updatedKeys }

    override fun getRemoteConfigBoolean(key: String): Boolean {
        return Firebase.remoteConfig.getBoolean(key)
    }

    override fun getRemoteConfigString(key: String): String {
        return Firebase.remoteConfig.getString(key)
    }

    override fun getRemoteConfigInt(key: String): Int {
        // The Long is cut to its low 32 bits, so 4294967297 becomes 1.
        return Firebase.remoteConfig.getLong(key).toInt()
    }

    /**
     * Fetched values stay invisible to the getters until activate runs; a failing fetch throws to
     * the caller and activation is skipped.
     */
    override suspend fun fetchAndActivateNow() {
        val remoteConfig = Firebase.remoteConfig
        remoteConfig.fetch().await()
        remoteConfig.activate().await()
    }

    override fun initService() {
        FirebaseApp.initializeApp(context)

        val remoteConfig = Firebase.remoteConfig
        // Debug builds may refetch every 300 seconds, while other builds keep the library's
        // default interval.
        if (buildConfigProvider.debug) {
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = 300
            }
            remoteConfig.setConfigSettingsAsync(configSettings)
        }

        // The getters return these XML defaults until fetched values are activated.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // Initial fetch is best effort: failures and timeouts are ignored.
        coroutineScope.launch {
            try {
                // After 3000 ms the timeout exception, which is an Exception, is caught below.
                withTimeout(3000) {
                    Firebase.remoteConfig.fetchAndActivate().await()
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun logEvent(value: String, subject: String?, vararg extras: Pair<String, String>) {
        // The subject is appended with no separator: value "click_" and subject "pay" give
        // "click_pay".
        val event = subject?.let { value + it } ?: value
        val bundle = Bundle()
        // A repeated key keeps only its last value.
        for (pair in extras) {
            bundle.putString(pair.first, pair.second)
        }
        Firebase.analytics.logEvent(
            event, bundle
        )
        logServiceEvent(event, bundle)
    }

    override fun logScreenEvent(screenAnalytics: ScreenAnalytics) {
        val event = screenAnalytics.viewModel.screenName
        val bundle = screenAnalytics.getScreenBundle()
        // The service receives the bundle before the screen name and class are added.
        logServiceEvent(event, bundle)
        bundle.run {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, event)
            // Uses the runtime class of the instance, which may be a subclass of ScreenAnalytics.
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenAnalytics::class.java.simpleName)
        }
        Firebase.analytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            bundle
        )
    }

    override fun recordException(exception: Throwable) {
        Firebase.crashlytics.recordException(exception)
    }

    abstract fun logServiceEvent(event: String, bundle: Bundle)
}
