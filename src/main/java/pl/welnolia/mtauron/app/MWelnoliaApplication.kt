/*
 * Boots the app and holds app-wide state. onCreate starts the Dynatrace callback and registers
 * activity lifecycle tracking. It then runs an overridable pre-Koin hook, starts Koin with the
 * module list, installs a log-only RxJava error handler and initializes Firebase. Two publish
 * subjects broadcast error codes and loading status to any subscribers.
 */
package pl.welnolia.mtauron.app

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import com.google.firebase.FirebaseApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import pl.welnolia.mtauron.base.LoadingStatus
import pl.welnolia.mtauron.di.getModuleList

open class MWelnoliaApplication : Application() {

    companion object {
        const val ERROR_KEY = "error"

        const val FOREGROUND_ACTIVITIES_COUNT = 1
    }

    /**
     * Koin's inject is lazy, so this must not be read before startKoin runs in onCreate.
     */
    val userSession: IUserSession by inject()
    /**
     * Incremented on start and decremented on stop, so a stopped activity is not counted.
     */
    private var activityCount = 0

    /**
     * Volatile, so a write on one thread is visible to reads on other threads.
     */
    @Volatile
    var isDemo: Boolean = false

    /**
     * A PublishSubject emits only to current subscribers, so values sent while nobody listens are
     * dropped.
     */
    val globalErrorSubject: PublishSubject<Int> = PublishSubject.create()
    val globalLoadingSubject: PublishSubject<LoadingStatus> = PublishSubject.create()

    private fun initFirebase() {
        FirebaseApp.initializeApp(this)
    }

    private fun registerActivitiesCallbacks() {
        this.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(
                activity: Activity,
                savedInstanceState: Bundle?
            ) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            override fun onActivityStarted(activity: Activity) {
                activityCount++
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityStopped(activity: Activity) {
                activityCount--
            }

            override fun onActivityResumed(activity: Activity) {
            }
        })
    }

    /**
     * Subclasses can override this for work that must happen before Koin starts; it runs after the
     * lifecycle callbacks are registered.
     */
    protected open fun setupPreKoin() {}

    private fun setupTeldaTorLogs() {
    }

    /**
     * Counts started, not-yet-stopped activities, so it is false once the app's screens are
     * stopped, e.g. after the home button.
     */
    fun isAppInForeground() = activityCount >= FOREGROUND_ACTIVITIES_COUNT

    fun isInternetAvailable(): Boolean {
        with(getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager) {
            // With no active network, the block is skipped and the method returns false.
            activeNetworkInfo?.run {
                return isConnected
            }
        }
        return false
    }

    override fun onCreate() {
        com.dynatrace.android.callback.Callback.onCreate(this)
        super.onCreate()
        registerActivitiesCallbacks()
        setupPreKoin()
        startKoin {
            androidLogger()
            androidContext(this@MWelnoliaApplication)
            modules(getModuleList())
        }
        // Without a handler, RxJava rethrows undeliverable errors and crashes the app; here they
        // are only logged under the error tag.
        RxJavaPlugins.setErrorHandler {
            Log.e(ERROR_KEY, it.message ?: "")
        }
        initFirebase()
        setupTeldaTorLogs()
    }
}
