/*
 * Drives the app's entry screens in Robolectric, from the launcher, the splash or a push, against
 * the accounts seeded in StandInServer. Each test chains extension helpers on an
 * ActivityController: tap clicks and lets the main looper and the test clock run, type and pin
 * fill fields, and next takes the activity that was started and checks its class. Every helper
 * returns the same controller, so a whole journey reads as one chain, and the test then asserts on
 * screen text or on the server's recorded data. The clock handed to the RxSchedulers rule is
 * shared by every helper that advances time.
 */
package pl.welnolia.mtauron.ui

import android.app.Activity
import android.app.KeyguardManager
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import pl.welnolia.mtauron.RxSchedulers
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.frames
import pl.welnolia.mtauron.app.MWelnoliaApplication
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.logInFromTheSplash
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.show
import pl.welnolia.mtauron.startFromTheLauncher
import pl.welnolia.mtauron.waitUntil
import pl.welnolia.mtauron.ui.agreement.AgreementActivity
import pl.welnolia.mtauron.ui.counter.CounterFragment
import pl.welnolia.mtauron.ui.easyLogin.EasyLoginActivity
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.forgotPassword.ForgotPasswordActivity
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.information.InformationActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.pinConfiguration.PinConfigurationActivity
import pl.welnolia.mtauron.ui.registration.RegistrationActivity
import pl.welnolia.mtauron.ui.registration.RegistrationIntroActivity
import pl.welnolia.mtauron.ui.splashScreen.SplashScreenActivity
import pl.welnolia.mtauron.view.MenuItemView
import standin.StandInServer
import java.util.concurrent.TimeUnit

/**
 * Every helper below extends this type, so the steps of a journey can be chained.
 */
private typealias Screen = ActivityController<out Activity>

/** Views J01–J10: start, landing, login, new terms, fast login, onboarding, password reset, registration, demo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ViewsEntryJobsTest {
    /** The clock of the code's throttles and debounces. */
    private val clock = TestScheduler()
    // Logs in with "Haslo123!" and reaches the fast-login offer.
    private val jan = "jan.kowalski@example.com"
    // Logs in with "Tajne456#" and is first shown new terms to accept (agreement 6).
    private val anna = "anna.nowak@example.com"

    @get:Rule
    val schedulers = RxSchedulers(clock)

    // Runs only the main-looper tasks that are already due; neither the looper's clock nor [clock]
    // moves, so delayed work stays queued.
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Clicks, runs what the click posted, then moves [clock] two seconds so throttled or debounced
    // reactions emit, and runs the main thread again to apply them.
    private fun Screen.tap(id: Int) = apply {
        get().findViewById<View>(id).performClick()
        idle()
        // The second idle delivers results that the advanced clock released onto the main thread.
        clock.advanceTimeBy(2, TimeUnit.SECONDS).also { idle() }
    }

    /** Moves to the field [id]; the field before it loses focus. */
    private fun Screen.focus(id: Int) = apply {
        get().findViewById<View>(id).requestFocus()
        // The idle lets focus-change listeners run; focusing another field at the end of a form is
        // how its last field gets checked.
        idle()
    }

    // Focus comes first, so the previous field's check runs before this text is set.
    private fun Screen.type(id: Int, text: String) = focus(id).apply {
        get().findViewById<EditText>(id).setText(text)
        idle()
    }

    // Puts one character of [pin] in each of the four boxes, in order, running the looper after
    // each one so every box reacts before the next; [pin] needs at least four characters, and any
    // beyond four are ignored.
    private fun Screen.pin(inputId: Int, pin: String) = apply {
        val input = get().findViewById<View>(inputId)
        listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4)
            .forEachIndexed { i, id -> input.findViewById<EditText>(id).setText(pin.substring(i, i + 1)); idle() }
    }

    /** The user leaves the app here: the screen stops, its window hidden. */
    private fun Screen.leave() {
        // The controller is not destroyed, so a later launch from the launcher starts while this
        // screen is stopped.
        pause().stop().get().window.decorView.visibility = View.INVISIBLE
    }

    // True only if the view and all its ancestors are visible and attached.
    private fun Screen.shown(id: Int) = get().findViewById<View>(id).isShown

    private fun Screen.text(id: Int) = get().findViewById<TextView>(id).text.toString()

    /** The error shown under the input [parent], or "" when none is. */
    private fun Screen.error(parent: Int) =
        get().findViewById<View>(parent).findViewById<TextView>(R.id.inputErrorMessage).run { if (isShown) text.toString() else "" }

    // The actual class's simple name is the failure message, so a wrong route names the screen it
    // reached.
    private inline fun <reified T : Activity> Screen.next(): Screen =
        nextActivity(this).also { assertTrue(it.get().javaClass.simpleName, it.get() is T) }

    // The row must already be laid out; otherwise the view holder is null and the !! fails.
    private fun Screen.agreement(position: Int) =
        get().findViewById<RecyclerView>(R.id.agreementViewAgreementList).findViewHolderForAdapterPosition(position)!!.itemView

    /** The landing's login form, filled in and sent. */
    private fun logIn(email: String, password: String) = startFromTheLauncher().tap(R.id.firstViewLoginButton).next<LoginActivity>()
        .type(R.id.loginViewEmailInput, email).type(R.id.loginViewPasswordInput, password).tap(R.id.loginViewLoginButton)

    /** A first login that sets the PIN 2468 on the fast-login offer; returns its confirmation screen. */
    private fun logInSettingThePin() = logIn(jan, "Haslo123!").next<EasyLoginActivity>()
        .tap(R.id.setEasyLoginViewSetPinButton).next<PinConfigurationActivity>()
        .pin(R.id.pinConfigViewPinInput, "2468").pin(R.id.pinConfigViewPinRepeat, "2468").next<InformationActivity>()

    /** Sets the PIN on the first login and leaves the app; the launcher then opens the PIN login. */
    private fun fastLogin() = logInSettingThePin().leave().let { startFromTheLauncher() }.also { assertTrue(it.get() is PinFastLoginActivity) }

    // Fails the test if no customer with this email is seeded.
    private fun customer(email: String) = StandInServer.data.customer(email)!!

    // A push for a meter reading passes through the login to the meters tab; dynamic links either
    // open the registration intro or fall back to the login.
    @Test
    fun j01TheSplashRoutesADynamicLinkAndAPushTap() {
        // A full login comes first; the splash launches below then expect LoginActivity.
        logInFromTheSplash().leave()
        // The notification id is sent as a string, and the test later finds it as the number 41
        // among the customer's viewed notifications.
        val push = Intent(Intent.ACTION_MAIN).putExtra("mainActionLinkActionType", "Event")
            .putExtra("mainActionLinkNotificationPlace", "MeterReading").putExtra("notificationId", "41")
        val main = show(SplashScreenActivity::class.java, push).next<LoginActivity>().type(R.id.loginViewEmailInput, jan)
            .type(R.id.loginViewPasswordInput, "Haslo123!").tap(R.id.loginViewLoginButton).next<MainActivity>()
        // The place "MeterReading" opens CounterFragment in the main container.
        assertTrue((main.get() as MainActivity).supportFragmentManager.findFragmentById(R.id.mainViewFragmentContainer) is CounterFragment)
        assertTrue(41 in customer(jan).viewedNotifications)
        main.get().savePng("views-j01-push-meters")
        main.leave()

        // A link to the registration path goes straight to RegistrationIntroActivity, with no
        // login.
        show(SplashScreenActivity::class.java, dynamicLink("https://logowanie.energy.example/register/")).next<RegistrationIntroActivity>()
        // A link to a page the app has no screen for, its query written as the site's forms write lists, opens the app as the launcher does.
        show(SplashScreenActivity::class.java, dynamicLink("https://www.energy.example/dla-domu/oferta/?taryfy[]=G11")).next<LoginActivity>()
    }

    // Packs the URL as Firebase Dynamic Links delivers it, a serialized DynamicLinkData under that
    // extra key; only the URL argument is filled, the rest are null or 0.
    private fun dynamicLink(url: String) = Intent(Intent.ACTION_VIEW).also {
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, url, 0, 0, null, null), it, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    }

    // The contact button opens the helpdesk menu on the landing itself; the phones entry starts
    // HelpdeskPhonesActivity.
    @Test
    fun j02TheLandingOpensTheAccountFormAndTheHelpdeskMenu() {
        val landing = startFromTheLauncher().tap(R.id.navigationBarContactButton)
        assertTrue(landing.shown(R.id.helpdeskMenuPhonesButton))
        landing.get().savePng("views-j02-landing-helpdesk")
        landing.tap(R.id.helpdeskMenuPhonesButton)
        // getNextStartedActivity takes that intent off the shadow's queue, so the next start the
        // test looks at is the create-account one.
        assertEquals(HelpdeskPhonesActivity::class.java.name, shadowOf(landing.get()).nextStartedActivity.component!!.className)
        landing.tap(R.id.firstViewCreateAccountButton).next<RegistrationIntroActivity>()
    }

    @Test
    fun j03LogInWithEmailAndPasswordThenWithTheFingerprint() {
        val login = logIn(jan, "Zle-haslo1")
        assertTrue(login.shown(R.id.emailOrPasswordErrorMessage))
        val offer = login.type(R.id.loginViewPasswordInput, "Haslo123!").tap(R.id.loginViewLoginButton).next<EasyLoginActivity>()
        // Hardware present, one enrolled fingerprint and a secure lock screen are set after the
        // offer screen was created; pause and resume make it run onResume again with them.
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(offer.get().getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(offer.get().getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        offer.pause().resume().tap(R.id.setPinLoginViewSetTouchButton).next<InformationActivity>().tap(R.id.informationViewButton)
            .next<OnBoardingActivity>().tap(R.id.onboardingViewSkipButton).next<MainActivity>().leave()

        // On the next launch the login screen opens with the fingerprint dialog already showing.
        val touch = startFromTheLauncher().also { assertTrue(it.get() is LoginActivity) }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        touch.get().savePng("views-j03-fingerprint")
        // The shadow reports success to the registered callback; the idle delivers it, and
        // MainActivity follows.
        fingerprints.authenticationSucceeds()
        idle()
        touch.next<MainActivity>()
    }

    @Test
    fun j04AcceptTheNewTermsAfterLoginAndReadThem() {
        // The Next button stays disabled until the only pending agreement is switched on.
        val terms = logIn(anna, "Tajne456#").next<AgreementActivity>()
        val row = terms.agreement(0)
        assertEquals("Regulamin aplikacji mobilnej (wersja 2026)", row.findViewById<TextView>(R.id.agreementListAgreementTitle).text)
        assertFalse(terms.get().findViewById<View>(R.id.agreementViewNextButton).isEnabled)
        row.findViewById<View>(R.id.agreementListAgreementDetailsButton).performClick()
        // The details click came from performClick, not from tap, so the throttle's time is
        // advanced here by hand.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        // The PDF screen is closed with finish; ShadowPdfRenderer, set in @Config, stands in for
        // the platform renderer.
        terms.next<PdfViewActivity>().apply { get().savePng("views-j04-pdf") }.get().finish()
        terms.resume()
        row.findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        terms.tap(R.id.agreementViewNextButton).next<EasyLoginActivity>()
        // The server cleared the pending agreements and recorded agreement 6 as accepted.
        assertTrue(customer(anna).pendingAgreementIds.isEmpty())
        assertEquals(true, customer(anna).agreementAnswers[6])
    }

    @Test
    fun j05FastLoginWithThePin() {
        // One wrong PIN leaves two attempts.
        val fast = fastLogin().pin(R.id.fastLoginViewPinInput, "1111")
        assertEquals("Niepoprawny PIN. Pozostały 2 próby.", fast.text(R.id.fastLoginViewIncorrectPinMessage))
        fast.pin(R.id.fastLoginViewPinInput, "2468").next<MainActivity>().get().savePng("views-j05-main")
    }

    @Test
    fun j05ACustomerWhoTurnsFromThePinToTheEmailLoginCanComeBackToThePin() {
        // The PIN screen's email option leads to the login screen, which offers a way back to the
        // PIN.
        val login = fastLogin().tap(R.id.fastLoginViewEmailLoginButton).next<LoginActivity>()
        assertTrue(login.shown(R.id.loginViewFastLoginButton))
        login.tap(R.id.loginViewFastLoginButton).next<PinFastLoginActivity>()
    }

    @Test
    fun theThirdWrongPinBlocksFastLoginUntilAFullLogin() {
        // After two wrong PINs one attempt is left; the third opens a failure dialog.
        val fast = fastLogin().pin(R.id.fastLoginViewPinInput, "1111").pin(R.id.fastLoginViewPinInput, "2222")
        assertEquals("Niepoprawny PIN. Pozostała 1 próba.", fast.text(R.id.fastLoginViewIncorrectPinMessage))
        fast.pin(R.id.fastLoginViewPinInput, "3333")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.failureDialogButton).performClick()
        idle()
        // The dialog's button leads to the login screen, which says fast login is blocked; a full
        // login with email and password still reaches MainActivity.
        val login = fast.next<LoginActivity>()
        assertEquals("Szybkie logowanie zablokowane", login.text(R.id.loginViewFastLoginText))
        login.type(R.id.loginViewEmailInput, jan).type(R.id.loginViewPasswordInput, "Haslo123!").tap(R.id.loginViewLoginButton).next<MainActivity>()
    }

    @Test
    fun j06AfterTheFirstLoginSetThePin() {
        val done = logInSettingThePin()
        assertEquals("PIN został ustawiony", done.text(R.id.informationViewBoldText))
        done.get().savePng("views-j06-pin-set")
        done.tap(R.id.informationViewButton).next<OnBoardingActivity>()
    }

    @Test
    fun j07OnboardingSlides() {
        // Skipping the PIN offer goes straight to onboarding, whose start button is hidden before
        // the last page.
        val slides = logIn(jan, "Haslo123!").next<EasyLoginActivity>().tap(R.id.setEasyLoginViewSkipButton).next<OnBoardingActivity>()
        assertFalse(slides.shown(R.id.onboardingViewStartButton))
        for (page in 1..2) {
            slides.get().findViewById<ViewPager>(R.id.onboarding).currentItem = page
            // idleFor moves the looper's clock a second, so delayed page-change work runs; idle
            // alone would leave it queued.
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        // After pages 1 and 2 the start button shows, so page 2 is the last.
        assertTrue(slides.shown(R.id.onboardingViewStartButton))
        slides.get().savePng("views-j07-last-slide")
        slides.tap(R.id.onboardingViewStartButton).next<MainActivity>()
    }

    @Test
    fun j08ResetAForgottenPassword() {
        val form = startFromTheLauncher().tap(R.id.firstViewLoginButton).next<LoginActivity>()
            .tap(R.id.loginViewForgotPasswordButton).next<ForgotPasswordActivity>()
        // An address with no account shows the error under the email field and stays on the form.
        form.type(R.id.forgotPasswordViewEmailInput, "nikt@example.com").tap(R.id.forgotPasswordViewResetButton)
        assertEquals("Nie ma konta z tym adresem e-mail", form.error(R.id.forgotPasswordViewEmailInputParent))
        val sent = form.type(R.id.forgotPasswordViewEmailInput, jan).tap(R.id.forgotPasswordViewResetButton).next<InformationActivity>()
        // The server records the one reset, for jan.
        assertEquals(listOf(jan), StandInServer.data.passwordResets)
        sent.get().savePng("views-j08-sent")
        sent.tap(R.id.informationViewButton).next<LoginActivity>()
    }

    // Launcher, create account, intro, then the intro's Next: the empty registration form.
    private fun registrationForm() = startFromTheLauncher().tap(R.id.firstViewCreateAccountButton).next<RegistrationIntroActivity>()
        .tap(R.id.introRegistrationNextButton).next<RegistrationActivity>()

    @Test
    fun j09CreateAnAccountThenLogIn() {
        val form = registrationForm().tap(R.id.registerViewIndividualClientCheckbox).type(R.id.registerViewEmailInput, "ewa.zielinska@example.com")
            .type(R.id.registerViewPasswordInput, "Prad2026!").type(R.id.registerViewRepeatPasswordInput, "Prad2026!")
            .type(R.id.registerViewSocialSecurityInput, "75030354322").type(R.id.registerViewPayerNumberInput, "1200555111")
        form.get().savePng("views-j09-form")
        // The terms screen is started for a result; the test hands that result back to the form by
        // hand, and only then does the form move on.
        val terms = form.tap(R.id.registerViewNextButton).next<AgreementActivity>()
        terms.agreement(0).findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        terms.tap(R.id.agreementViewNextButton)
        shadowOf(form.get()).receiveResult(terms.get().intent, shadowOf(terms.get()).resultCode, shadowOf(terms.get()).resultIntent)
        val done = form.next<InformationActivity>()
        // single fails if no customer, or more than one, has this personal number.
        assertEquals("ewa.zielinska@example.com", StandInServer.data.customers.single { it.personalNumber == "75030354322" }.email)
        done.tap(R.id.informationViewButton).next<LoginActivity>().type(R.id.loginViewEmailInput, "ewa.zielinska@example.com")
            .type(R.id.loginViewPasswordInput, "Prad2026!").tap(R.id.loginViewLoginButton).next<EasyLoginActivity>()
    }

    @Test
    fun j09ABusinessRegistersWithItsNip() {
        // A business enters its NIP in the same input that takes a personal number; it is stored
        // as nipNumber.
        val form = registrationForm().tap(R.id.registerViewBusinessClientCheckbox).type(R.id.registerViewEmailInput, "biuro@zielinska.example")
            .type(R.id.registerViewPasswordInput, "Prad2026!").type(R.id.registerViewRepeatPasswordInput, "Prad2026!")
            .type(R.id.registerViewSocialSecurityInput, "6340197016").type(R.id.registerViewPayerNumberInput, "1200555111")
        val terms = form.tap(R.id.registerViewNextButton).next<AgreementActivity>()
        terms.agreement(0).findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        terms.tap(R.id.agreementViewNextButton)
        shadowOf(form.get()).receiveResult(terms.get().intent, shadowOf(terms.get()).resultCode, shadowOf(terms.get()).resultIntent)
        form.next<InformationActivity>()
        assertEquals("biuro@zielinska.example", StandInServer.data.customers.single { it.nipNumber == "6340197016" }.email)
    }

    @Test
    fun theRegistrationFormChecksEachField() {
        // Every field holds a bad value except the password; focusing the email field again checks
        // the payer number, the last field filled.
        val form = registrationForm().tap(R.id.registerViewIndividualClientCheckbox).type(R.id.registerViewEmailInput, jan)
            .type(R.id.registerViewPasswordInput, "Prad2026!").type(R.id.registerViewRepeatPasswordInput, "Prad2026?")
            .type(R.id.registerViewSocialSecurityInput, "75030354321").type(R.id.registerViewPayerNumberInput, "12345")
            .focus(R.id.registerViewEmailInput)
        // The expected errors follow the order of the parents below; "" means the password field
        // shows no error.
        assertEquals(listOf("Konto z tym adresem e-mail już istnieje", "", "Hasła różnią się", "Niepoprawny numer", "Niepoprawny numer płatnika"),
            listOf(R.id.registerViewEmailInputParent, R.id.registerViewPasswordInputParent, R.id.registerViewRepeatPasswordInputParent,
                R.id.registerViewSocialSecurityInputParent, R.id.registerViewPayerNumberInputParent).map { form.error(it) })
        assertFalse(form.get().findViewById<View>(R.id.registerViewNextButton).isEnabled)
        // Switching to a business checks the same input as a NIP: 6340197011 is rejected,
        // 6340197016 is accepted.
        form.tap(R.id.registerViewBusinessClientCheckbox).type(R.id.registerViewSocialSecurityInput, "6340197011").focus(R.id.registerViewEmailInput)
        assertEquals("Niepoprawny numer", form.error(R.id.registerViewSocialSecurityInputParent))
        form.type(R.id.registerViewSocialSecurityInput, "6340197016")
        // No other field was focused here; the error clears as the text changes.
        assertEquals("", form.error(R.id.registerViewSocialSecurityInputParent))
    }

    @Test
    fun theRegistrationFormChecksThePasswordWithoutHoldingUpTheScreen() {
        val form = registrationForm()
        // The data layer answers on its own threads, and the main thread may not wait for it.
        RxJavaPlugins.setIoSchedulerHandler(null)
        // Together with the next line, any blocking call made on the main thread throws and fails
        // the test.
        RxJavaPlugins.setFailOnNonBlockingScheduler(true)
        RxJavaPlugins.setOnBeforeBlocking { Looper.getMainLooper().isCurrentThread }
        form.tap(R.id.registerViewIndividualClientCheckbox).type(R.id.registerViewEmailInput, "ewa.zielinska@example.com")
            .type(R.id.registerViewPasswordInput, "Prad2026!").type(R.id.registerViewRepeatPasswordInput, "Prad2026!")
            .type(R.id.registerViewSocialSecurityInput, "75030354322").type(R.id.registerViewPayerNumberInput, "1200555111")
        // Polls until the checks answered from those threads enable the Next button.
        waitUntil { form.get().findViewById<View>(R.id.registerViewNextButton).isEnabled }
        assertEquals("", form.error(R.id.registerViewPasswordInputParent))
    }

    @Test
    fun j10TryTheDemo() {
        // The demo opens MainActivity with a demo top bar and a dialog, dismissed here.
        val demo = startFromTheLauncher().tap(R.id.firstViewDemoButton).next<MainActivity>()
        assertTrue(demo.shown(R.id.demoTopBar))
        ShadowDialog.getLatestDialog().apply { assertTrue(isShowing) }.dismiss()
        idle()
        demo.get().savePng("views-j10-demo")
        // Editing a contract's name is refused in the demo with a failure dialog.
        demo.tap(R.id.editableNameOfContractBlockEditButton)
        assertEquals("Ta funkcja jest niedostępna w wersji demonstracyjnej.",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.failureDialogText).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        demo.tap(R.id.navigationBarSideMenuButton)
        // Two seconds of frames drawn as the device draws them: the side menu slides in its draws, its entries fade in.
        val frame = demo.get().frames()
        // 125 frames, 16 ms apart on both the test clock and the looper's clock: 125 × 16 = 2000
        // ms.
        repeat(125) {
            frame()
            clock.advanceTimeBy(16, TimeUnit.MILLISECONDS)
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS)
        }
        // Only menu items shown after the animation count, listed in their order in the drawer.
        assertEquals(listOf("Moje konto", "Archiwum", "Przepisz licznik", "Centrum powiadomień", "Oferty", "Zarządzaj online", "Zgłoś uwagi",
            "Kontakt", "Ustawienia", "Zakończ wersję demonstracyjną"),
            demo.get().findViewById<ViewGroup>(R.id.drawerLayout).children.filter { it is MenuItemView && it.isShown }
                .map { it.findViewById<TextView>(R.id.viewMenuItemLabel).text.toString() }.toList())
        demo.get().savePng("views-j10-demo-menu")
        // Ending the demo returns to the landing and clears the application's demo flag.
        demo.tap(R.id.sideMenuCloseDemoButton).next<LandingScreenActivity>()
        assertFalse((demo.get().application as MWelnoliaApplication).isDemo)
    }
}
