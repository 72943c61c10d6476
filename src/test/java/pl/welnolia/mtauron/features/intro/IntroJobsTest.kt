package pl.welnolia.mtauron.features.intro

import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.percentOffset
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.swipeLeft
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import pl.welnolia.apimodels.api.LoginType
import pl.welnolia.mtauron.features.WelnoliaActivity
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.settings.local.device.WelnoliaDeviceDataStore
import pl.welnolia.mtauron.waitForText
import standin.Customer
import standin.StandInServer

/**
 * Signing in, registering and setting up fast login (J01–J07), each from the program's start against the stand-in
 * server. The device's fingerprint reader is Robolectric's: its BiometricManager answers "enrolled", and its
 * BiometricPrompt shadow answers the prompt as the test says. PDFs are drawn by invoices' PdfRenderer shadow.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class IntroJobsTest {
    @get:Rule(order = 0)
    val rule = createAndroidComposeRule<WelnoliaActivity>()

    /** A failing test leaves its last screen as a PNG and its semantics tree in the report. */
    @get:Rule(order = 1)
    val onFail = object : TestWatcher() {
        override fun failed(e: Throwable?, description: Description) {
            runCatching { rule.activity.savePng("fail-" + description.methodName) }
            runCatching { println(rule.onRoot(useUnmergedTree = true).printToString()) }
        }
    }

    /** The login form, typed as a person would: landing → "Mam już konto" → e-mail, password → "Zaloguj". */
    private fun logIn(email: String, password: String) {
        rule.onNodeWithText("Mam już konto").performClick()
        rule.waitForText("Zaloguj")
        val fields = rule.onAllNodes(hasSetTextAction())
        fields[0].performTextInput(email)
        fields[1].performTextInput(password)
        rule.onNodeWithText("Zaloguj").performClick()
    }

    /** Opens the registration form from the landing screen and waits for its five fields. */
    private fun openTheRegistrationForm(): SemanticsNodeInteractionCollection {
        rule.onNodeWithText("Zarejestruj się").performClick()
        rule.onNodeWithText("Zarejestruj się").performClick()
        val fields = rule.onAllNodes(hasSetTextAction())
        rule.waitUntil(10_000) { fields.fetchSemanticsNodes().size == 5 }
        return fields
    }

    private fun SemanticsNodeInteractionCollection.fill(vararg texts: String) = apply {
        texts.forEachIndexed { i, text -> this[i].performTextInput(text) }
    }

    /** The n-th agreement's switch: a clickable box with no text of its own. */
    private fun switchOn(n: Int) =
        rule.onAllNodes(hasClickAction() and SemanticsMatcher.keyNotDefined(SemanticsProperties.Text))[n].performClick()

    /** The view model answers a switch on its own thread: the button is enabled a moment later. */
    private fun waitUntilEnabled(text: String): SemanticsNodeInteraction {
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithText(text).assertIsEnabled() }.isSuccess }
        return rule.onNodeWithText(text)
    }

    @Test
    fun j01_logInWithEmailAndPassword() {
        val customer = StandInServer.data.customers.first()
        logIn(customer.email!!, customer.password!!)
        rule.waitForText("Skonfiguruj szybkie logowanie", 20_000)
        rule.activity.savePng("j01-logged-in")
        // The device is registered for pushes on the server, under its id. WorkManager starts the registering worker on the
        // main thread, which is the test's: the wait runs what is posted to it, as a device's main thread would.
        val deviceId = runBlocking { GlobalContext.get().get<WelnoliaDeviceDataStore>().getDeviceId() }
        rule.waitUntil(20_000) { shadowOf(Looper.getMainLooper()).idle(); customer.devices.keys == setOf(deviceId) }
    }

    /** The customer's first login, up to the fast-login setup, where PIN 1234 is set. */
    private fun setPinOnFirstLogin(customer: Customer) {
        logIn(customer.email!!, customer.password!!)
        rule.waitForText("Ustaw nowy PIN", 20_000)
        rule.onNodeWithText("Ustaw nowy PIN").performClick()
        val pins = rule.onAllNodes(hasSetTextAction())
        rule.waitUntil(5_000) { pins.fetchSemanticsNodes().size == 2 }
        pins[0].performTextInput("1234")
        pins[1].performTextInput("1234")
        rule.waitForText("PIN został ustawiony")
        rule.onNodeWithText("Gotowe").performClick()
    }

    /**
     * A later visit after a first login with fast login set up: the onboarding is skipped, the dashboard's menu
     * logs out to the landing screen, and "Mam już konto" is tapped again.
     */
    private fun skipOnboardingAndComeBack() {
        rule.waitForText("Pomiń")
        rule.onNodeWithText("Pomiń").performClick()
        rule.waitForText("Menu", 20_000)
        rule.onNodeWithText("Menu").performClick()
        rule.waitForText("Wyloguj")
        rule.onNodeWithText("Wyloguj").performScrollTo().performClick()
        rule.waitForText("Mam już konto")
        rule.onNodeWithText("Mam już konto").performClick()
    }

    @Test
    fun j02_logInWithBiometrics() {
        val customer = StandInServer.data.customers.first()
        logIn(customer.email!!, customer.password!!)
        rule.waitForText("Włącz logowanie odciskiem palca", 20_000)
        rule.onNodeWithText("Włącz logowanie odciskiem palca").performClick()
        rule.waitForText("Przejdź do aplikacji")
        rule.onNodeWithText("Przejdź do aplikacji").performClick()
        skipOnboardingAndComeBack()
        rule.waitForText("Zaloguj się odciskiem palca")
        rule.onNodeWithText("Zaloguj się odciskiem palca").performClick()
        rule.waitUntil(5_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        rule.waitForText("Nr klienta:", 20_000)
        assertEquals(LoginType.BIOMETRIC_SUCCESS, customer.logins.last())
        rule.activity.savePng("j02-biometric-login")
    }

    @Test
    fun j03_logInWithPin() {
        val customer = StandInServer.data.customers.first()
        setPinOnFirstLogin(customer)
        skipOnboardingAndComeBack()
        rule.waitForText("Skorzystaj ze strony internetowej")
        rule.onNode(hasSetTextAction()).performTextInput("1234")
        rule.waitForText("Nr klienta:", 20_000)
        assertEquals(LoginType.PIN_SUCCESS, customer.logins.last())
        rule.activity.savePng("j03-pin-login")
    }

    @Test
    fun j04_resetForgottenPassword() {
        val customer = StandInServer.data.customers.first()
        rule.onNodeWithText("Mam już konto").performClick()
        rule.onNodeWithText("Nie pamiętam hasła").performClick()
        rule.waitForText("Resetowanie hasła")
        rule.onNode(hasSetTextAction()).performTextInput(customer.email!!)
        rule.onNodeWithText("Wyślij").performClick()
        rule.waitForText("Wysłaliśmy link do zmiany hasła")
        assertEquals(listOf(customer.email), StandInServer.data.passwordResets)
        rule.activity.savePng("j04-reset-sent")
    }

    @Test
    fun j05_registerANewAccount() {
        val fields = openTheRegistrationForm()
        rule.activity.savePng("j05-form")
        fields.fill("nowy@example.com", "Nowe123!x", "Nowe123!x", "1200555111", "75030354322")
        rule.onNodeWithText("Potwierdź").performScrollTo().performClick()
        rule.waitForText("Zapisz zgody")
        rule.activity.savePng("j05-agreements")
        switchOn(0)
        waitUntilEnabled("Zapisz zgody").performClick()
        rule.waitForText("Rejestracja zakończona")
        rule.activity.savePng("j05-registered")
        assertEquals("nowy@example.com", StandInServer.data.customers.single { it.personalNumber == "75030354322" }.email)
        // The new account logs in from the form the success screen leads to.
        rule.onNodeWithText("Przejdź do aplikacji").performClick()
        rule.waitForText("Zaloguj")
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("nowy@example.com")
        rule.onAllNodes(hasSetTextAction())[1].performTextInput("Nowe123!x")
        rule.onNodeWithText("Zaloguj").performClick()
        rule.waitForText("Skonfiguruj szybkie logowanie", 20_000)
    }

    @Test
    fun j06_acceptPendingTermsAndOpenTheAgreementPdf() {
        val customer = StandInServer.data.customers[1]
        logIn(customer.email!!, customer.password!!)
        rule.waitForText("Aktualizacja polityki prywatności", 20_000)
        rule.onNodeWithText("Zapisz zgody").assertIsNotEnabled()
        rule.onNodeWithText("Szczegóły zgody").performClick()
        rule.waitForText("Umowa")
        // The viewer is shown once the agreement's file has arrived; its page counter once the page is drawn.
        rule.waitUntil(10_000) {
            ArrayList<View>().also { rule.activity.window.decorView.findViewsWithText(it, "1 of 1", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
        rule.activity.savePng("j06-pdf")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForText("Zapisz zgody")
        switchOn(0)
        waitUntilEnabled("Zapisz zgody").performClick()
        // A first login goes on to the fast-login setup.
        rule.waitForText("Skonfiguruj szybkie logowanie", 20_000)
        assertEquals(true, customer.agreementAnswers[6])
        assertEquals(emptyList<Long>(), customer.pendingAgreementIds)
        rule.activity.savePng("j06-terms-accepted")
    }

    @Test
    fun j07_setUpFastLoginOnFirstLoginThenOnboarding() {
        setPinOnFirstLogin(StandInServer.data.customers.first())
        // Three pages, each showing its title once its picture has loaded; the last one starts the app
        // instead of offering to skip.
        for (title in listOf("Faktury", "Liczniki", "Umowy")) {
            rule.waitUntil(10_000) { runCatching { rule.onNodeWithText(title).assertIsDisplayed() }.isSuccess }
            if (title == "Faktury") rule.activity.savePng("j07-onboarding")
            rule.onNode(hasScrollToIndexAction()).performTouchInput { swipeLeft() }
        }
        rule.onNodeWithText("Pomiń").assertDoesNotExist()
        rule.onNodeWithText("Zaczynamy").performClick()
        rule.waitForText("Płatności", 20_000)
        rule.activity.savePng("j07-dashboard")
    }

    @Test
    fun backOnTheDashboardAfterSkippingTheOnboardingLeavesTheApp() {
        setPinOnFirstLogin(StandInServer.data.customers.first())
        rule.waitForText("Pomiń")
        rule.onNodeWithText("Pomiń").performClick()
        rule.waitForText("Płatności", 20_000)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("Pomiń").assertDoesNotExist()
        assertTrue(rule.activity.isFinishing)
    }

    // The rules the jobs rest on.

    @Test
    fun aTapOnTheFirstPinBoxFocusesThePinAndATapOnAWrongPinClearsIt() {
        val customer = StandInServer.data.customers.first()
        setPinOnFirstLogin(customer)
        skipOnboardingAndComeBack()
        rule.waitForText("Skorzystaj ze strony internetowej")
        val pin = rule.onNode(hasSetTextAction())
        pin.performTouchInput { click(percentOffset(0.1f, 0.5f)) }
        pin.assertIsFocused()
        pin.performTextInput("0000")
        rule.waitForText("Nieprawidłowy PIN")
        pin.performTouchInput { click(percentOffset(0.1f, 0.5f)) }
        rule.waitUntil(5_000) { pin.fetchSemanticsNode().config[SemanticsProperties.EditableText].text.isEmpty() }
        pin.performTextInput("1234")
        rule.waitForText("Nr klienta:", 20_000)
        assertEquals(LoginType.PIN_SUCCESS, customer.logins.last())
    }

    @Test
    fun aRefusedLoginShowsTheServersMessageAndStaysOnTheForm() {
        val customer = StandInServer.data.customers.first()
        logIn(customer.email!!, "Zle-haslo1")
        rule.waitForText("Nieprawidłowy e-mail lub hasło.")
        rule.onNodeWithText("Zaloguj").assertIsDisplayed()
        rule.activity.savePng("j01-wrong-password")
    }

    @Test
    fun wrongPinsCountDownToTheBlockedDialogAndLeaveThePasswordLogin() {
        val customer = StandInServer.data.customers.first()
        setPinOnFirstLogin(customer)
        skipOnboardingAndComeBack()
        rule.waitForText("Skorzystaj ze strony internetowej")
        rule.onNode(hasSetTextAction()).performTextInput("0000")
        rule.waitForText("Nieprawidłowy PIN")
        rule.onNode(hasSetTextAction()).performTextReplacement("1111")
        rule.waitForText("Ostatnia próba. Kolejny błąd zablokuje konto")
        rule.onNode(hasSetTextAction()).performTextReplacement("2222")
        rule.waitForText("PIN zablokowany")
        rule.activity.savePng("j03-pin-blocked")
        rule.onNodeWithText("Zamknij").performClick()
        // Back on the password form, whose fast-login entry is now disabled.
        rule.waitForText("Zaloguj")
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithText("Szybkie logowanie").assertIsNotEnabled() }.isSuccess }
    }

    @Test
    fun aResetForAnAddressWithNoAccountShowsTheErrorDialogAndKeepsTheForm() {
        rule.onNodeWithText("Mam już konto").performClick()
        rule.onNodeWithText("Nie pamiętam hasła").performClick()
        rule.waitForText("Resetowanie hasła")
        rule.onNode(hasSetTextAction()).performTextInput("nikt@example.com")
        rule.onNodeWithText("Wyślij").performClick()
        rule.waitForText("Wystąpił błąd. Spróbuj ponownie później")
        rule.onNodeWithText("Zamknij").performClick()
        rule.onNodeWithText("Wyślij").assertIsDisplayed()
        assertEquals(emptyList<String>(), StandInServer.data.passwordResets)
    }

    @Test
    fun aPeselWithATrailingSpaceShowsAsIncorrect() {
        // A PESEL pasted with a space after it: eleven characters, not eleven digits.
        val fields = openTheRegistrationForm()
            .fill("nowy@example.com", "Nowe123!x", "Nowe123!x", "1200555111", "7503035432 ")
        fields[4].performImeAction()
        rule.waitForText("Nieprawidłowa wartość")
        rule.onNodeWithText("Potwierdź").assertIsNotEnabled()
    }

    @Test
    fun registrationRefusalsShowOnTheirFields() {
        // The repeated password is checked as it is typed.
        val fields = openTheRegistrationForm()
            .fill("nowy@example.com", "haslohaslo", "haslohaslx", "1200555111", "75030354322")
        rule.waitForText("Hasła różnią się")
        rule.onNodeWithText("Potwierdź").assertIsNotEnabled()
        // A password of one kind of character: the server's rule message shows under the field.
        fields[2].performTextReplacement("haslohaslo")
        rule.onNodeWithText("Potwierdź").performScrollTo().performClick()
        rule.waitForText(StandInServer.data.passwordParameters.regexMessage!!)
        // An e-mail that already has an account.
        fields[0].performTextReplacement(StandInServer.data.customers.first().email!!)
        fields[1].performTextReplacement("Nowe123!x")
        fields[2].performTextReplacement("Nowe123!x")
        rule.onNodeWithText("Potwierdź").performScrollTo().performClick()
        rule.waitForText("Adres e-mail zarejestrowany")
        rule.activity.savePng("j05-email-taken")
    }
}
