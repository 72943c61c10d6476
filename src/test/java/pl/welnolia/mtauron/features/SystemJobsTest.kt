package pl.welnolia.mtauron.features

import android.app.NotificationManager
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.Firebase
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.core.firebase.FirebaseMessagingService
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.waitForText
import playstore.PlayStoreStandIn
import standin.StandInServer

/** The jobs the system starts: a push notification opened, in-app messages, app updates. */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    @Test
    fun j43_openAPushNotification() {
        rule.logInThroughTheScreens()
        // The push arrives: the platform hands the message to the app's own messaging service.
        val message = RemoteMessage(
            bundleOf(
                "gcm.n.e" to "1", "gcm.n.title" to "Nowa faktura", "gcm.n.body" to "Wystawiliśmy nową fakturę za gaz.",
                "title" to "Nowa faktura", "body" to "Wystawiliśmy nową fakturę za gaz.",
                "google.sent_time" to System.currentTimeMillis(), "notificationId" to "41",
                "mainActionLinkActionType" to "Event", "mainActionLinkNotificationPlace" to "newInvoice",
            )
        )
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        // The person opens the notification the app posted: the system hands its intent to the running activity.
        val posted = shadowOf(rule.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val intent = shadowOf(posted.contentIntent).savedIntent
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, intent) }

        rule.waitForText("Pokaż filtry") // the invoices tab, where a new invoice's push leads
        val customer = StandInServer.data.customers.first()
        rule.waitUntil(5_000) { 41 in customer.viewedNotifications }
        val saved = runBlocking { GlobalContext.get().get<NotificationRepository>().getAll().first() }
        assertEquals(listOf("Nowa faktura"), saved.map { it.title })
        rule.activity.savePng("j43-push-opened")
    }

    @Test
    fun j45_forcedUpdateFromTheRequiredVersion() {
        val app = rule.activity.application
        val versionCode = GlobalContext.get().get<BuildConfigProvider>().versionCode
        PlayStoreStandIn.appUpdateManager(app).setUpdateAvailable(versionCode + 1)
        publishRequiredVersion(versionCode + 1)
        rule.waitForText("Zaktualizuj aplikację, aby dalej z niej korzystać")
        rule.onNodeWithText("Potwierdź").performClick()
        rule.waitUntil(5_000) { PlayStoreStandIn.appUpdateManager(app).isImmediateFlowVisible }
        rule.onNodeWithText("Zaktualizuj aplikację, aby dalej z niej korzystać").assertIsDisplayed()
        rule.activity.savePng("j45-forced-update")
    }

    /**
     * Remote config's server publishes a new required version. Offline, the app's fetch fails and it
     * reads the value the SDK holds, so the value is set there; then the SDK's realtime listeners hear
     * that the key changed, as its realtime stream would tell them.
     */
    private fun publishRequiredVersion(version: Int) {
        val config = Firebase.remoteConfig
        val values = config.all.mapValues { it.value.asString() } + ("android_required_version" to "$version")
        val set = config.setDefaultsAsync(values)
        rule.waitUntil(5_000) { set.isComplete }
        val handler = FirebaseRemoteConfig::class.java.getDeclaredField("configRealtimeHandler")
            .apply { isAccessible = true }.get(config)
        @Suppress("UNCHECKED_CAST")
        val listeners = handler.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .get(handler) as Set<ConfigUpdateListener>
        listeners.toList().forEach { it.onUpdate(ConfigUpdate.create(setOf("android_required_version"))) }
    }

    @Test
    fun j44_inAppMessagesOnEachDashboardTab() {
        rule.logInThroughTheScreens()
        rule.waitForText("Zapłać szybciej")
        rule.activity.savePng("j44-card")
    }
}
