package pl.welnolia.mtauron.features

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import pl.welnolia.mtauron.core.providers.ShadowAppUpdateManagerFactory
import pl.welnolia.mtauron.core.providers.welnoliaJson
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.waitForText
import standin.InAppNotification
import standin.StandInServer

/** The jobs the system starts: a push notification opened, in-app messages, app updates. */
@RunWith(RobolectricTestRunner::class)
class SystemJobsTest {
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    /** The push arrives: the platform hands the message to the app's own messaging service. */
    private fun receiveANewInvoicesPush(vararg extra: Pair<String, Any?>) {
        val message = RemoteMessage(
            bundleOf(
                "gcm.n.e" to "1", "gcm.n.title" to "Nowa faktura", "gcm.n.body" to "Wystawiliśmy nową fakturę za gaz.",
                "title" to "Nowa faktura", "body" to "Wystawiliśmy nową fakturę za gaz.",
                "google.sent_time" to System.currentTimeMillis(), "notificationId" to "41",
                "mainActionLinkActionType" to "Event", "mainActionLinkNotificationPlace" to "newInvoice",
                *extra,
            )
        )
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message)
    }

    @Test
    fun j43_openAPushNotification() {
        rule.logInThroughTheScreens()
        receiveANewInvoicesPush()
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
    fun aPushWithAnEmptyObjectIdIsShownAndSaved() {
        rule.logInThroughTheScreens()
        receiveANewInvoicesPush("mainActionObjectId" to "")
        shadowOf(rule.activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val notifications = GlobalContext.get().get<NotificationRepository>()
        rule.waitUntil(5_000) { runBlocking { notifications.getAll().first() }.map { it.title } == listOf("Nowa faktura") }
    }

    @Test
    fun j45_forcedUpdateFromTheRequiredVersion() {
        val app = rule.activity.application
        val versionCode = GlobalContext.get().get<BuildConfigProvider>().versionCode
        ShadowAppUpdateManagerFactory.create(app).setUpdateAvailable(versionCode + 1)
        publishRequiredVersion(versionCode + 1)
        rule.waitForText("Zaktualizuj aplikację, aby dalej z niej korzystać")
        rule.onNodeWithText("Potwierdź").performClick()
        rule.waitUntil(5_000) { ShadowAppUpdateManagerFactory.create(app).isImmediateFlowVisible }
        rule.onNodeWithText("Zaktualizuj aplikację, aby dalej z niej korzystać").assertIsDisplayed()
        rule.activity.savePng("j45-forced-update")
    }

    @Test
    fun j45_optionalUpdateFromTheAppVersionScreen() {
        val app = rule.activity.application
        val store = ShadowAppUpdateManagerFactory.create(app)
        val versionCode = GlobalContext.get().get<BuildConfigProvider>().versionCode
        rule.logInThroughTheScreens()
        store.setUpdateAvailable(versionCode + 1)
        setRemoteConfig("android_current_version", "${versionCode + 1}") // a newer version is released
        rule.onNodeWithText("Menu").performClick()
        rule.waitForText("Ustawienia")
        rule.onNodeWithText("Ustawienia").performScrollTo().performClick()
        rule.waitForText("O aplikacji")
        rule.onNodeWithText("O aplikacji").performClick()
        rule.waitForText("Wersja aplikacji")
        rule.onNodeWithText("Wersja aplikacji").performClick()
        rule.waitForText("Sprawdź najnowszą wersję")
        rule.onNodeWithText("Sprawdź najnowszą wersję").performClick()
        // The store's flexible update starts (the app hears of it on its main thread); once downloaded, it is installed.
        rule.waitUntil(5_000) { rule.runOnIdle { store.isConfirmationDialogVisible } }
        store.userAcceptsUpdate()
        store.downloadStarts()
        store.downloadCompletes()
        rule.waitUntil(5_000) { rule.runOnIdle { store.isInstallSplashScreenVisible } }
        rule.activity.savePng("j45-optional-update")
    }

    /**
     * Remote config's server publishes a new required version. Offline, the app's fetch fails and it
     * reads the value the SDK holds, so the value is set there; then the SDK's realtime listeners hear
     * that the key changed, as its realtime stream would tell them.
     */
    private fun publishRequiredVersion(version: Int) {
        val config = Firebase.remoteConfig
        setRemoteConfig("android_required_version", "$version")
        val handler = FirebaseRemoteConfig::class.java.getDeclaredField("configRealtimeHandler")
            .apply { isAccessible = true }.get(config)
        @Suppress("UNCHECKED_CAST")
        val listeners = handler.javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .get(handler) as Set<ConfigUpdateListener>
        listeners.toList().forEach { it.onUpdate(ConfigUpdate.create(setOf("android_required_version"))) }
    }

    /** Offline, the app reads the values the remote config SDK holds: one of them is set there. */
    private fun setRemoteConfig(key: String, value: String) {
        val config = Firebase.remoteConfig
        val set = config.setDefaultsAsync(config.all.mapValues { it.value.asString() } + (key to value))
        rule.waitUntil(5_000) { set.isComplete }
    }

    @Test
    fun j44_inAppMessagesOnEachDashboardTab() {
        val app = rule.activity.application
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            browser, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") },
        )
        // The CMS publishes a modal for the invoices tab and an image for the meter tab (the seed has the card and banner).
        StandInServer.data.inAppNotifications += welnoliaJson.decodeFromString<List<InAppNotification>>(MODAL_AND_IMAGE)
        rule.logInThroughTheScreens()
        val inDialogTapTarget = hasClickAction() and hasAnyAncestor(isDialog()) and
            SemanticsMatcher.keyNotDefined(SemanticsProperties.Role) and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text)

        rule.waitForText("Zapłać szybciej") // the payments tab's card, whose button opens the browser
        rule.onNodeWithText("Dowiedz się więcej").performClick()
        assertEquals("https://example.com/platnosci", shadowOf(app).nextStartedActivity.dataString)
        rule.onNodeWithText("Faktury").performClick()
        rule.waitForText("Faktura elektroniczna") // the invoices tab's modal, whose button leads to the meters
        rule.onNodeWithText("Przejdź do liczników").performClick()
        rule.waitForText("Podaj odczyt") // the meter tab's banner, closed by its cross
        rule.onNode(inDialogTapTarget).performClick()
        // Then the image, which leads back to the payments; loaded, it is sized by the picture.
        rule.waitUntil(5_000) { rule.onAllNodes(inDialogTapTarget).fetchSemanticsNodes().singleOrNull()?.size?.height in 1..300 }
        rule.activity.savePng("j44-image")
        rule.onNode(inDialogTapTarget).performClick()
        rule.waitUntil(5_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
        rule.waitForText("Przedłuż umowę") // the payments tab again
        assertEquals(setOf(31, 32, 33, 34), StandInServer.data.customers.first().viewedNotifications.toSet())
    }


    private companion object {
        val MODAL_AND_IMAGE = """[
            {"places": ["AllInvoices"], "platforms": ["Android"], "item": {"id": 33, "title": "Faktura elektroniczna",
             "body": "Podaj odczyt, a wystawimy fakturę według rzeczywistego zużycia.", "mainActionButtonText": "Przejdź do liczników",
             "mainActionButtonStyle": "Button", "mainActionLink": {"actionType": "Event", "notificationPlace": "MeterReading"},
             "style": "ModalWindow"}},
            {"places": ["MeterReading"], "platforms": ["Android"], "item": {"id": 34, "backgroundColor": "#FFFFFF",
             "imageLink": "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGAAAAAwCAIAAABhdOiYAAAAVklEQVR42u3QQQkAAAgEsGtiLwOa0wb+hcESLNXDIQoECRIkSJAgQYIQJEiQIEGCBAlCkCBBggQJEiQIQYIECRIkSJAgQQgSJEiQIEGCBCFIkCBBgn5YEqsvLQNCMMoAAAAASUVORK5CYII=",
             "mainActionLink": {"actionType": "Event", "notificationPlace": "UpcomingPayments"}, "style": "Image"}}
        ]"""
    }
}
