package pl.welnolia.mtauron.app

import keystore.AndroidKeyStoreStandIn
import org.koin.core.context.stopKoin
import standin.StandInServer

/**
 * The View app as Robolectric starts it, with what the Android host does first: the device's key store
 * gets its stand-in; the stand-in server starts, freshly seeded; the Koin of the previous test in this
 * JVM is stopped, as a new process would have none.
 */
class TestMWelnoliaApplication : MWelnoliaApplication() {
    override fun setupPreKoin() {
        AndroidKeyStoreStandIn.install()
        StandInServer.start()
        stopKoin()
    }
}
