/*
 * Drives the app's side menu from start to finish under Robolectric. Each test launches
 * WelnoliaActivity through the compose rule, logs in through the screens, clears the dashboard's
 * dialogs, then moves through the menu and settings screens by their visible texts. Results are
 * read back from two places: StandInServer.data, which some tests also edit before logging in to
 * steer a case, and the AccountDataStore taken from Koin's GlobalContext. Web pages are checked
 * through Robolectric's WebView shadow: loadedUrl polls for the last loaded URL, and
 * assertLoggedInPage reports the page finish by hand so that the target page follows the login
 * page. Order matters: logIn comes first in every test, and setPinInSettings ends on the
 * fast-login screen that later steps continue from.
 */
package pl.welnolia.mtauron.features.leftSideMenu

import android.hardware.biometrics.BiometricManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.google.firebase.messaging.RemoteMessage
import com.rajat.pdfviewer.PdfRendererView
import kotlinx.coroutines.runBlocking
import pl.welnolia.apimodels.api.ConsentStatus
import pl.welnolia.apimodels.api.CustomerObjectionDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import pl.welnolia.mtauron.core.firebase.FirebaseMessagingService
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.logInThroughTheScreens
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.FastLoginType
import pl.welnolia.mtauron.waitForText
import standin.StandInServer

/**
 * The side menu's jobs (J28–J38), each from the program's start: the login through the screens,
 * then the dashboard's menu, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class MenuJobsTest {
    /**
     * Launches WelnoliaActivity for each test. It gives access both to the compose semantics tree
     * (onNode, waitUntil) and to the activity itself, which the view walks and back presses use.
     */
    @get:Rule
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    /**
     * The login, then the dialogs the dashboard opens over the payments tab: the renewal offer,
     * the energy advisor and the in-app card.
     */
    private fun logIn(canRenew: Boolean = true) {
        rule.logInThroughTheScreens()
        // The renewal dialog is only awaited when the caller expects it. The test that seeds
        // canRenew = false passes false here, so the login does not wait for a button that is not
        // there.
        if (canRenew) {
            rule.waitForText("Może później")
            // Limiting the match to nodes under a dialog picks the dialog's button rather than any
            // same-text node on the screen behind it.
            rule.onNode(hasText("Może później") and hasAnyAncestor(isDialog())).performClick()
        }
        rule.waitForText("Doradca energetyczny")
        // The advisor dialog is closed by its ZAMKNIJ button, again matched only inside a dialog.
        rule.onNode(hasText("ZAMKNIJ") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForText("Zapłać szybciej")
        // The dialog is found by the text it contains, and its first clickable node is tapped to
        // dismiss it.
        rule.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog() and hasAnyDescendant(hasText("Zapłać szybciej")))).onFirst().performClick()
        // All dialogs must be gone before the caller's first tap, so that the tap reaches the
        // dashboard and not a dialog still on top.
        rule.waitUntil(5_000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
    }

    /**
     * A getter, not a stored value: each read sees the server's current first customer, including
     * changes a test makes before logIn.
     */
    private val customer get() = StandInServer.data.customers.first()
    /**
     * Resolved from Koin on each read. Assertions therefore see the login and fast-login state
     * that the app's store holds at that moment.
     */
    private val accountDataStore get() = GlobalContext.get().get<AccountDataStore>()

    /** Opens the side menu from the tab bar and taps one of its items. */
    private fun openMenuItem(text: String) {
        rule.onNodeWithText("Menu").performClick()
        rule.waitForText(text)
        // performScrollTo brings items below the visible part of the menu into view before the
        // click.
        rule.onNodeWithText(text).performScrollTo().performClick()
    }

    /** Menu → Ustawienia → one of the settings. */
    private fun openSettings(text: String) {
        openMenuItem("Ustawienia")
        rule.waitForText(text)
        rule.onNodeWithText(text).performClick()
    }

    /** Taps the switch beside a label (WelnoliaSwitch's clickable box). */
    private fun toggle(label: String) = rule.onNode(hasClickAction() and hasAnySibling(hasText(label))).performClick()

    private fun click(text: String) = rule.onNodeWithText(text).performClick()

    /** The web view's close button, the last of its bar. */
    private fun closeWebPage() = rule.onAllNodes(hasClickAction()).onLast().performClick()

    /**
     * Goes through the activity's OnBackPressedDispatcher on the UI thread. Handlers that screens
     * register, such as the unsaved-changes dialog, get the press as they would from a hardware
     * back.
     */
    private fun back() = rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }

    /** The URL that the screen's web view was last told to load, once it has one. */
    private fun loadedUrl(): String {
        // The wait's lambda writes what it found into url, so the value that ended the wait is the
        // one returned. Of the web views found, the last one in the view walk is used.
        var url: String? = null
        rule.waitUntil(10_000) {
            url = views<WebView>().lastOrNull()?.let { shadowOf(it).lastLoadedUrl }
            url != null
        }
        // Safe to unwrap: waitUntil returns only after the condition held, and throws on timeout
        // instead.
        return url!!
    }

    /** The Android views of a type in the activity's window (the web view, the PDF viewer). */
    private inline fun <reified T : View> views(): List<T> = allViews(rule.activity.window.decorView).filterIsInstance<T>()

    /**
     * Depth-first walk with each parent before its children, and children in index order. A view
     * that is not a ViewGroup yields just itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    /**
     * A page that needs the login first loads the portal's login address with a ticket the server
     * issued; once that page has finished, as a browser reports, the page itself is loaded.
     */
    private fun assertLoggedInPage(url: String) {
        val login = loadedUrl()
        // The URL itself is the failure message, so a wrong address shows in the report.
        assertTrue(login, login.startsWith("https://portal.energy-app.example/?ticket="))
        // The ticket must be one of the web tokens the server issued to this customer.
        assertTrue(customer.webTokens.contains(login.substringAfter("ticket=")))
        val webView = views<WebView>().last()
        // Robolectric's web view runs no page, so the finish is reported by hand through the
        // WebViewClient the app installed. That callback is what leads the app to load the target
        // page.
        rule.runOnUiThread { shadowOf(webView).webViewClient.onPageFinished(webView, login) }
        // The app responds asynchronously, so the test waits for the target URL instead of
        // checking at once.
        rule.waitUntil(10_000) { shadowOf(webView).lastLoadedUrl == url }
    }

    /** Sets a PIN through Ustawienia → Szybkie logowanie, as J35 does; ends on that screen. */
    private fun setPinInSettings(pin: String) {
        openSettings("Szybkie logowanie")
        rule.waitForText("Logowanie kodem PIN")
        toggle("Logowanie kodem PIN")
        rule.waitForText("Wpisz nowy PIN")
        // The new-PIN screen has two text fields, the PIN and its repetition, and both get the
        // same value.
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(pin)
        fields[1].performTextInput(pin)
        rule.waitForText("PIN został ustawiony")
        click("Gotowe")
        // Seeing Zmień PIN confirms that the PIN is active; j36 and the blocking test continue
        // from here.
        rule.waitForText("Zmień PIN")
    }

    @Test
    fun j28_readTheNotificationInboxAndOpenAnItem() {
        logIn()
        // A data payload in the shape of an FCM message: a title, a body and an in-app web view
        // action. google.sent_time is the key that RemoteMessage reads its sent time from.
        val push = Bundle().apply {
            putString("title", "Awaria w Twojej okolicy")
            putString("body", "Sprawdź szczegóły na stronie.")
            putString("mainActionLinkActionType", "InAppWebview")
            putString("mainActionLinkUrl", "https://portal.energy-app.example/awarie/1")
            putLong("google.sent_time", System.currentTimeMillis())
        }
        // Robolectric builds the app's messaging service, and the message is handed straight to
        // onMessageReceived. No network is involved before the inbox is checked.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(push))

        openMenuItem("Powiadomienia")
        rule.waitForText("Awaria w Twojej okolicy")
        rule.onNodeWithText("Sprawdź szczegóły na stronie.").assertExists()
        click("Awaria w Twojej okolicy")
        // Opening the item goes through the portal login to the push's mainActionLinkUrl.
        assertLoggedInPage("https://portal.energy-app.example/awarie/1")
        rule.activity.savePng("j28-notification")
    }

    @Test
    fun j29_browseOffersAndManageOnline() {
        logIn()
        openMenuItem("Oferty")
        rule.waitForText("Stała cena prądu")
        click("Sprawdź")
        assertLoggedInPage("https://example.com/oferty/stala-cena")
        closeWebPage()
        // After the web page is closed, back leaves the offers screen so that the menu can be
        // opened again.
        back()
        openMenuItem("Zarządzaj online")
        rule.waitForText("Załatw online")
        click("Załatw online")
        rule.waitForText("Zmiana sprzedawcy")
        rule.activity.savePng("j29-manage-online")
    }

    @Test
    fun j30_readThePrescribeStepsAndOpenTheForm() {
        logIn()
        openMenuItem("Przepisz umowę")
        rule.waitForText("Wypełnij formularz")
        click("Rozwiń")
        rule.waitForText("Wyprowadzasz się lub sprzedajesz lokal?")
        rule.activity.savePng("j30-prescribe")
        // Several nodes carry this label; the last clickable one in tree order is tapped.
        rule.onAllNodes(hasText("Przepisz licznik") and hasClickAction()).onLast().performScrollTo().performClick()
        assertLoggedInPage("https://portal.energy-app.example/przepisanie-licznika")
    }

    @Test
    fun j31_plannedOutagesAndReportAnAccident() {
        logIn()
        openMenuItem("Planowane wyłączenia")
        // The expected address is read from Remote Config under the same key, so the test follows
        // whatever value the config holds during the run.
        assertLoggedInPage(remoteConfig("search_planned_off_link"))
        closeWebPage()
        openMenuItem("Zgłoś awarię")
        assertLoggedInPage(remoteConfig("report_accident_link"))
        rule.activity.savePng("j31-report-accident")
    }

    /**
     * Reads the default FirebaseRemoteConfig instance, so the expected URLs are not written out in
     * the test.
     */
    private fun remoteConfig(key: String) =
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key)

    @Test
    fun j32_readTheHelpSheets() {
        logIn()
        rule.onAllNodes(hasContentDescription("") and hasClickAction()).onFirst().performClick()
        rule.waitForText("Strona 1 z 4")
        // Three Dalej taps move the counter from page 1 to page 4 of 4.
        click("Dalej")
        click("Dalej")
        click("Dalej")
        rule.waitForText("Strona 4 z 4")
        rule.activity.savePng("j32-help")
        click("Rozumiem")
        // Rozumiem closes the sheets; the wait passes once no node shows the last page's counter.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Strona 4 z 4")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun j33_logOutFromTheMenu() {
        logIn()
        openMenuItem("Wyloguj")
        // The landing screen's Mam już konto marks the return to the logged-out start.
        rule.waitForText("Mam już konto")
        rule.activity.savePng("j33-logout")
    }

    @Test
    fun j33_sessionThatCannotBeRefreshedLogsOut() {
        logIn()
        // With both access and refresh tokens expired, the session cannot be renewed. Opening a
        // settings screen then forces the app to make an authenticated call.
        StandInServer.expireAccessTokens()
        StandInServer.expireRefreshTokens()
        openSettings("Ustawienia powiadomień")
        rule.waitForText("Mam już konto")
        // runBlocking reads the suspending store from the test thread; the app must have cleared
        // the login flag.
        assertFalse(runBlocking { accountDataStore.isLoggedIn() })
        // The landing screen replaced the account's screens: back leaves the app
        back()
        // isFinishing shows that back closed the activity instead of returning to an earlier
        // screen.
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun j34_pushNotificationSettingsPersistOnTheServer() {
        logIn()
        openSettings("Ustawienia powiadomień")
        rule.waitForText("Przypomnienie o podaniu odczytu")
        toggle("Przypomnienie o podaniu odczytu")
        // The toggle reaches the screen's state a moment later. Waiting for an enabled Zapisz
        // keeps the click from landing on a disabled button.
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Zapisz") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Zapisz")
        // Persistence is checked on the server: the notification entry with id 3 must turn
        // enabled.
        rule.waitUntil(10_000) { customer.notifications.first { it.id == 3L }.isEnabled == true }
        rule.activity.savePng("j34-notification-settings")
    }

    @Test
    fun j35_turnFastLoginOnAndOff() {
        // The shadow of the system BiometricManager is told the device can authenticate before
        // logging in, so the biometric switch can be turned on later.
        Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        logIn()
        setPinInSettings("1357")
        // The PIN set on the screen is stored as FastLoginType.Pin.
        assertTrue(runBlocking { accountDataStore.getFastLoginType() } is FastLoginType.Pin)
        rule.activity.savePng("j35-fast-login")
        toggle("Logowanie kodem PIN")
        // Saving happens after the tap, so the store is polled. Turning the PIN off leaves None,
        // and turning biometrics on afterwards gives Biometric.
        rule.waitUntil(5_000) { runBlocking { accountDataStore.getFastLoginType() } == FastLoginType.None }
        toggle("Logowanie biometryczne")
        rule.waitUntil(5_000) { runBlocking { accountDataStore.getFastLoginType() } is FastLoginType.Biometric }
    }

    @Test
    fun j36_changeThePinAfterThePasswordCheck() {
        logIn()
        setPinInSettings("1357")
        click("Zmień PIN")
        rule.waitForText("Ustaw PIN dla konta ${customer.email}")
        // Index 1 is the password field; index 0, the current-PIN field, is left empty on this
        // path.
        rule.onAllNodes(hasSetTextAction())[1].performTextInput(customer.password!!)
        // More than one node reads Zmień PIN; the last clickable one is tapped.
        rule.onAllNodes(hasText("Zmień PIN") and hasClickAction()).onLast().performClick()
        rule.waitForText("Wpisz nowy PIN")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("2468")
        fields[1].performTextInput("2468")
        rule.waitForText("PIN został zmieniony")
        rule.activity.savePng("j36-pin-changed")
        // onlyValidatePin confirms the store now accepts the new PIN.
        assertTrue(runBlocking { accountDataStore.onlyValidatePin("2468") })
    }

    @Test
    fun j37_readTheTermsOfServiceAndTheLicences() {
        logIn()
        openSettings("Regulaminy i licencje")
        rule.waitForText("Licencje open source")
        click("Licencje open source")
        rule.waitForText("Apache License 2.0")
        rule.activity.savePng("j37-open-source")
        // Back from the licence list returns to the terms-and-licences screen.
        back()
        rule.waitForText("Warunki licencji")
        click("Warunki licencji")
        // The PDF viewer is an Android view, not a compose node, so it is found by walking the
        // window's views. The PdfRenderer shadows in @Config let it render under Robolectric.
        rule.waitUntil(15_000) { views<PdfRendererView>().isNotEmpty() }
        // waitForIdle lets the viewer's pending work settle before the screenshot.
        rule.waitForIdle()
        rule.activity.savePng("j37-terms")
    }

    @Test
    fun j38_aboutTheApplication() {
        logIn()
        // WorkManager starts the registering worker on the main thread, the test's: the wait runs what is posted to it.
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); customer.devices.isNotEmpty() }
        openSettings("O aplikacji")
        rule.waitForText("Wersja aplikacji")
        click("Wersja aplikacji")
        rule.waitForText("2.16.0")
        click("Sprawdź najnowszą wersję")
        // The result of the version check has to show before the screenshot and the close.
        rule.waitForText("Najnowsza wersja")
        rule.activity.savePng("j38-version")
        click("Zamknij")
        back()
        rule.waitForText("Usuń konto")
        click("Usuń konto")
        assertLoggedInPage(remoteConfig("remove_account_link"))
        closeWebPage()
        rule.waitForText("Wyloguj i usuń dane")
        click("Wyloguj i usuń dane")
        rule.waitForText("Czy wylogować i usunąć dane?")
        // ignoreCase lets Wyloguj match in any letter case; of the clickable matches, the last one
        // is tapped.
        rule.onAllNodes(hasText("Wyloguj", ignoreCase = true) and hasClickAction()).onLast().performClick()
        rule.waitForText("Mam już konto")
        // Both the stored user and the login flag must be cleared.
        assertNull(runBlocking { accountDataStore.getCurrentUser() })
        assertEquals(false, runBlocking { accountDataStore.isLoggedIn() })
        // The device registration awaited at the start has been removed from the server.
        assertTrue(customer.devices.isEmpty())
        // Back from the landing screen leaves the app instead of returning to the account's screens
        back()
        assertTrue(rule.activity.isFinishing)
    }

    // The rules and error paths the jobs rest on.

    @Test
    fun menuShowsTheRenewalItemOnlyToACustomerWhoCanRenew() {
        // Seeded before logIn so the app reads canRenew = false from its first load; logIn(false)
        // then skips the renewal dialog.
        customer.information = customer.information.copy(canRenew = false)
        logIn(canRenew = false)
        rule.onNodeWithText("Menu").performClick()
        rule.waitForText("Przedłużenie umowy")
        // The renewal section is shown, but no node carries its Przedłuż umowę action.
        assertTrue(rule.onAllNodes(hasText("Przedłuż umowę")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun offersWithTheMarketingConsentRevokedShowTheRevocationInsteadOfOffers() {
        // The marketing objection is set to REVOKED before login, so the offers screen loads with
        // it.
        customer.objections = CustomerObjectionDto(true, ConsentStatus.REVOKED)
        logIn()
        openMenuItem("Oferty")
        rule.waitForText("Zgoda została wycofana")
        assertTrue(rule.onAllNodes(hasText("Stała cena prądu")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun leavingNotificationSettingsWithUnsavedChangesAsksAndSavesNothing() {
        logIn()
        openSettings("Ustawienia powiadomień")
        rule.waitForText("Wszystkie powiadomienia")
        toggle("Wszystkie powiadomienia")
        rule.waitUntil(5_000) { rule.onAllNodes(hasText("Zapisz") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        // The first back with a pending change opens the dialog. ZOSTAŃ keeps the screen and the
        // change, which the next assertion confirms.
        back()
        rule.waitForText("Niezapisane zmiany")
        click("ZOSTAŃ")
        rule.onNodeWithText("Zapisz").assertExists()
        back()
        rule.waitForText("Niezapisane zmiany")
        // The second back with WYJDŹ returns to the settings list without saving.
        click("WYJDŹ")
        rule.waitForText("Regulaminy i licencje")
        // The server's entry with id 3 stays false, so nothing was sent.
        assertEquals(false, customer.notifications.first { it.id == 3L }.isEnabled)
    }

    @Test
    fun changePinRefusesAWrongPinAndWrongPasswordsAndBlocksFastLoginAfterTheFifth() {
        logIn()
        setPinInSettings("1357")
        click("Zmień PIN")
        rule.waitForText("Ustaw PIN dla konta ${customer.email}")
        // A wrong current PIN must show Nieprawidłowy PIN. The password path is tried after that.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("0000")
        rule.waitForText("Nieprawidłowy PIN")
        for (attempt in 1..5) {
            // The field is cleared each time so that every attempt sends only its own password.
            rule.onAllNodes(hasSetTextAction())[1].performTextClearance()
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("Zle-haslo-$attempt")
            rule.onAllNodes(hasText("Zmień PIN") and hasClickAction()).onLast().performClick()
            // The error text is checked once; later attempts are tracked through the server's
            // counter.
            if (attempt == 1) rule.waitForText("Nieprawidłowe hasło")
            // For attempts 1 to 4, the server's failedPasswordChecks must equal the attempt number
            // before the next tap, so the taps cannot outrun the requests. The fifth attempt is
            // followed by the wait for the blocking dialog instead.
            if (attempt < 5) rule.waitUntil(10_000) { customer.failedPasswordChecks == attempt }
        }
        rule.waitForText("Konto zostało zablokowane")
        rule.onNode(hasText("Hasło podano błędnie pięć razy. Zresetuj hasło i zaloguj się ponownie.") and hasAnyAncestor(isDialog())).assertExists()
        // After the block, isPinAndNotBlocked is false, so the PIN no longer counts for fast
        // login.
        assertFalse(runBlocking { accountDataStore.getFastLoginType() }.isPinAndNotBlocked())
        rule.activity.savePng("change-pin-blocked")
        click("Zaloguj się ponownie")
        // Zaloguj się ponownie leads to the password reset screen.
        rule.waitForText("Resetowanie hasła")
    }
}
