package pl.welnolia.mtauron.app

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import keystore.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.BuildConfig
import pl.welnolia.mtauron.core.providers.BuildConfigProviderImpl
import standin.StandInServer

/**
 * The View app as Robolectric starts it, with what the Android host does first: the device's key store
 * gets its stand-in; binding the manifest's Firebase sessions service reaches that service (Robolectric
 * binds none by itself); the stand-in server starts, freshly seeded, and the data layer is pointed at it
 * by the dynamic flavour's URL setting; the Koin of the previous test in this JVM is stopped, as a new
 * process would have none.
 */
class TestMWelnoliaApplication : MWelnoliaApplication() {
    override fun setupPreKoin() {
        AndroidKeyStoreStandIn.install()
        @Suppress("UNCHECKED_CAST") // the service class is internal to firebase-sessions
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val sessions = ComponentName(this, service)
        val binder = Robolectric.buildService(service).create().get().onBind(Intent().setComponent(sessions))
        shadowOf(this).setComponentNameAndServiceForBindService(sessions, binder)
        val url = StandInServer.start()
        BuildConfigProviderImpl(this).changeEnvironment(url, url, url, null, BuildConfig.APPLICATION_ID.substringAfterLast('.'))
        stopKoin()
    }
}
