package pl.welnolia.mtauron.features

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.messaging.RemoteMessage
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
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.waitForText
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
    fun j44_inAppMessagesOnEachDashboardTab() {
        rule.logInThroughTheScreens()
        rule.waitForText("Zapłać szybciej")
        rule.activity.savePng("j44-card")
    }
}
