/*
 * Sets up Firebase and sends analytics events and crash reports behind the WelnoliaServiceProvider
 * interface. initService must run before anything else: it starts Firebase, applies remote-config
 * settings and defaults, then fetches and activates config on a main-thread coroutine. Event
 * logging turns string resources into event names and parameter keys, sends each event to Firebase
 * Analytics and passes it to the subclass's logServiceEvent.
 */
package pl.welnolia.mtauron.core.firebase

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.annotation.StringRes
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import logging.ErrorReporter
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.extensions.getScreenBundle
import pl.welnolia.mtauron.core.helpers.BuildConfigProvider
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import kotlin.Pair

abstract class WelnoliaServiceProviderImpl(
    private val context: Context,
    private val buildConfigProvider: BuildConfigProvider
) : WelnoliaServiceProvider {

    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun initService(app: Application) {
        FirebaseApp.initializeApp(app)
        val config = FirebaseRemoteConfig.getInstance()

        // Only debug builds get a 300-second minimum fetch interval; other builds keep the
        // library's default interval.
        if (buildConfigProvider.debug) {
            config.setConfigSettingsAsync(
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(300L)
                    .build()
            )
        }
        config.setDefaultsAsync(R.xml.remote_config_defaults)
        // Fetch and activate remote config in the background; failures are only reported.
        coroutineScope.launch {
            try {
                // The fetch is cancelled after 3000 ms. The timeout exception is caught below and
                // reported like any other failure, so the defaults or earlier activated values
                // stay in use.
                withTimeout(3000L) {
                    FirebaseRemoteConfig.getInstance().fetchAndActivate().await()
                }
            } catch (ex: Exception) {
                ErrorReporter.reportException(ex)
            }
        }
    }

    /**
     * The event name is the resource string with appendString added, so "login" plus "_ok" gives
     * "login_ok". Each extra maps a string-resource key to a value, and a repeated key overwrites
     * the earlier value in the Bundle.
     */
    override fun logEvent(@StringRes resId: Int, appendString: String?, vararg extras: Pair<Int, String>) {
        var eventName = context.getString(resId)
        if (appendString != null) {
            eventName = eventName.plus(appendString)
        }
        val payload = Bundle()
        extras.forEach { (key, value) ->
            payload.putString(context.getString(key), value)
        }
        Firebase.analytics.logEvent(eventName, payload)
        // The subclass receives the same name and bundle that were sent to Firebase.
        logServiceEvent(eventName, payload)
    }

    abstract fun logServiceEvent(name: String, bundle: Bundle)

    override fun logScreenEvent(screenAnalytics: ScreenAnalytics) {
        val screenName = context.getString(screenAnalytics.viewModel.screenResId)
        val eventName = screenName
        val payload = screenAnalytics.getScreenBundle(context)
        // The subclass gets the bundle before SCREEN_NAME and SCREEN_CLASS are added, so only the
        // Firebase screen_view event is logged with them.
        logServiceEvent(eventName, payload)
        payload.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        payload.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenAnalytics::class.java.simpleName)
        Firebase.analytics.logEvent("screen_view", payload)
    }

    override fun recordException(exception: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(exception)
    }
}
