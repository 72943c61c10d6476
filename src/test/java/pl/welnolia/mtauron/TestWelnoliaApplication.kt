package pl.welnolia.mtauron

import android.content.ComponentName
import android.content.Intent
import com.google.firebase.FirebaseApp
import android.app.Service
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.startup.AppInitializer
import androidx.work.impl.WorkManagerImpl
import cafe.adriel.voyager.core.lifecycle.ScreenDisposable
import cafe.adriel.voyager.core.lifecycle.ScreenLifecycleStore
import keystore.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.core.providers.BuildConfigProviderImpl
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import standin.StandInServer
import java.util.concurrent.FutureTask
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The app as Robolectric starts it, with what the Android host does first: the device's key store
 * gets its stand-in; Firebase is initialised as the manifest's FirebaseInitProvider does (Robolectric
 * starts no content providers); binding the manifest's Firebase sessions service reaches that
 * service (Robolectric binds none by itself); the device's network reports itself connected to the internet and
 * validated, as a device online does (WorkManager's network constraint waits for that); the app starts as a new process would, with no
 * Firebase app, AppInitializer, WorkManager or screens of an earlier test. The stand-in server starts, freshly seeded, and
 * the app is pointed at it by the dynamic flavour's URL setting. The Koin of the previous test in
 * this JVM is stopped.
 */
class TestWelnoliaApplication : WelnoliaApplication() {
    override fun setupPreKoin() {
        AndroidKeyStoreStandIn.install()
        // No Firebase app of an earlier test: its remote config stream has spent that process's connection retries.
        FirebaseApp.getApps(this).forEach { it.delete() }
        @Suppress("UNCHECKED_CAST") // the service class is internal to firebase-sessions
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val sessions = ComponentName(this, service)
        val binder = Robolectric.buildService(service).create().get().onBind(Intent().setComponent(sessions))
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, binder)
        FirebaseApp.initializeApp(this)
        val connectivity = getSystemService(ConnectivityManager::class.java)
        val capabilities = shadowOf(connectivity.getNetworkCapabilities(connectivity.activeNetwork))
        capabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        capabilities.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Each test's app is a new process: its own process name, no AppInitializer or WorkManager yet.
        applicationInfo.processName = packageName
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (field in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // ...and none of the previous test's screens: Voyager keeps each screen's view models in a process-wide
        // store until the screen leaves its navigator, so they and their running work would outlive that test's
        // activity. They are disposed as the end of that process would.
        for (name in listOf("owners", "newOwners")) {
            val owners = ScreenLifecycleStore::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableMap<*, *>
            owners.values.flatMap { (it as? Map<*, *>)?.values ?: listOf(it) }.filterIsInstance<ScreenDisposable>().forEach { it.onDispose(LandingScreen()) }
            owners.clear()
        }
        val url = StandInServer.start()
        BuildConfigProviderImpl(this).changeEnvironment(url, url, url, null, BuildConfig.APPLICATION_ID.substringAfterLast('.'))
        stopKoin()
    }

    /**
     * The end of the test's process, which Robolectric calls before it closes the test's databases: the test's
     * WorkManager stops as the process's end stops it. Its work is cancelled, what that sets going (the workers'
     * ends, heard on the main thread, and the schedulers' clean-up after them) has run, and its executors have
     * finished and are shut down, so none of its work reaches the closed database or the next test's.
     */
    override fun onTerminate() {
        WorkManagerImpl.getInstance()?.run {
            val main = shadowOf(Looper.getMainLooper())
            val deadline = System.nanoTime() + 20_000_000_000
            fun idleUntil(done: () -> Boolean) {
                while (!done()) {
                    check(System.nanoTime() < deadline) { "WorkManager's work has not ended" }
                    main.idle()
                }
            }
            val cancelled = cancelAllWork().result
            idleUntil { cancelled.isDone }
            do {
                val drained = FutureTask {}
                workTaskExecutor.serialTaskExecutor.execute(drained)
                idleUntil { drained.isDone }
            } while (!main.isIdle || workTaskExecutor.serialTaskExecutor.hasPendingTasks())
            // What the workers' late ends still hand on (a process that has ended runs nothing) is dropped.
            for (executor in listOf(configuration.taskExecutor, configuration.executor).map { it as ThreadPoolExecutor }) {
                executor.rejectedExecutionHandler = ThreadPoolExecutor.DiscardPolicy()
                executor.shutdown()
                check(executor.awaitTermination(20, TimeUnit.SECONDS)) { "WorkManager's executor has not finished" }
            }
        }
        super.onTerminate()
    }
}
