package pl.welnolia.mtauron.ui

import android.app.Activity
import android.content.Intent
import android.hardware.fingerprint.FingerprintManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.show
import pl.welnolia.mtauron.startFromTheLauncher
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
import standin.StandInServer
import java.util.concurrent.TimeUnit

/** Views J01–J10: the View app's start, landing, login, agreements, fast login, onboarding, password reset, registration, demo. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewsEntryJobsTest {
    /** The clock of the code's throttles and debounces. */
    private val clock = TestScheduler()
    private val jan = "jan.kowalski@example.com"

    @Before
    fun schedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun ActivityController<out Activity>.tap(id: Int) = apply {
        get().findViewById<View>(id).performClick()
        idle()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
    }

    private fun ActivityController<out Activity>.type(id: Int, text: String) = apply {
        get().findViewById<EditText>(id).setText(text)
        idle()
    }

    private fun ActivityController<out Activity>.pin(inputId: Int, pin: String) = apply {
        val input = get().findViewById<View>(inputId)
        listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4)
            .forEachIndexed { i, id -> input.findViewById<EditText>(id).setText(pin.substring(i, i + 1)); idle() }
    }

    private fun ActivityController<out Activity>.shown(id: Int) = get().findViewById<View>(id).isShown

    private fun ActivityController<out Activity>.text(id: Int) = get().findViewById<TextView>(id).text.toString()

    private inline fun <reified T : Activity> ActivityController<out Activity>.next(): ActivityController<out Activity> =
        nextActivity(this).also { assertTrue(it.get().javaClass.simpleName, it.get() is T) }

    /** The landing's login form, filled in and sent. */
    private fun logIn(email: String, password: String) = startFromTheLauncher().tap(R.id.firstViewLoginButton).next<LoginActivity>()
        .type(R.id.loginViewEmailInput, email).type(R.id.loginViewPasswordInput, password).tap(R.id.loginViewLoginButton)

    /** A first login that sets the PIN [pin] on the fast-login offer; returns the confirmation screen. */
    private fun logInSettingThePin(pin: String) = logIn(jan, "Haslo123!").next<EasyLoginActivity>()
        .tap(R.id.setEasyLoginViewSetPinButton).next<PinConfigurationActivity>()
        .pin(R.id.pinConfigViewPinInput, pin).pin(R.id.pinConfigViewPinRepeat, pin).next<InformationActivity>()

    private fun customer(email: String) = StandInServer.data.customer(email)!!

    @Test
    fun j01TheSplashRoutesADynamicLinkAndAPushTap() {
        val link = Intent(Intent.ACTION_VIEW)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://logowanie.energy.example/register/", 0, 0, null, null),
            link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        show(SplashScreenActivity::class.java, link).next<RegistrationIntroActivity>()

        val main = logIn(jan, "Haslo123!").next<EasyLoginActivity>().tap(R.id.setEasyLoginViewSkipButton).next<OnBoardingActivity>()
            .tap(R.id.onboardingViewSkipButton).next<MainActivity>()
        main.pause().stop()
        val push = Intent(Intent.ACTION_MAIN).putExtra("mainActionLinkActionType", "Event")
            .putExtra("mainActionLinkNotificationPlace", "MeterReading").putExtra("notificationId", "41")
        val meters = show(SplashScreenActivity::class.java, push).next<LoginActivity>().type(R.id.loginViewEmailInput, jan)
            .type(R.id.loginViewPasswordInput, "Haslo123!").tap(R.id.loginViewLoginButton).next<MainActivity>()
        assertTrue((meters.get() as MainActivity).supportFragmentManager.findFragmentById(R.id.mainViewFragmentContainer) is CounterFragment)
        assertTrue(41 in customer(jan).viewedNotifications)
        meters.get().savePng("views-j01-push-meters")
    }

    @Test
    fun j02TheLandingOpensTheAccountFormAndTheHelpdeskMenu() {
        val landing = startFromTheLauncher()
        landing.tap(R.id.navigationBarContactButton)
        assertTrue(landing.shown(R.id.helpdeskMenuPhonesButton))
        landing.get().savePng("views-j02-landing-helpdesk")
        landing.tap(R.id.helpdeskMenuPhonesButton)
        assertTrue(shadowOf(landing.get()).nextStartedActivity.component!!.className == HelpdeskPhonesActivity::class.java.name)
        landing.tap(R.id.firstViewCreateAccountButton).next<RegistrationIntroActivity>()
    }

    @Test
    fun j03LogInWithEmailAndPasswordThenWithTheFingerprint() {
        val login = logIn(jan, "Zle-haslo1")
        assertTrue(login.shown(R.id.emailOrPasswordErrorMessage))
        val offer = login.type(R.id.loginViewPasswordInput, "Haslo123!").tap(R.id.loginViewLoginButton).next<EasyLoginActivity>()
        val fingerprints = Shadow.extract<ShadowFingerprintManager>(offer.get().getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        shadowOf(offer.get().getSystemService(android.app.KeyguardManager::class.java)).setIsKeyguardSecure(true)
        offer.pause().resume()
        offer.tap(R.id.setPinLoginViewSetTouchButton).next<InformationActivity>().tap(R.id.informationViewButton)
            .next<OnBoardingActivity>().tap(R.id.onboardingViewSkipButton).next<MainActivity>().pause().stop()

        val login2 = startFromTheLauncher()
        assertTrue(login2.get() is LoginActivity)
        fingerprints.authenticationSucceeds()
        idle()
        login2.next<MainActivity>().get().savePng("views-j03-main")
    }

    @Test
    fun j04AcceptTheNewTermsAfterLoginAndReadOne() {
        val terms = logIn("anna.nowak@example.com", "Tajne456#").next<AgreementActivity>()
        val row = terms.get().findViewById<RecyclerView>(R.id.agreementViewAgreementList).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Regulamin aplikacji mobilnej (wersja 2026)", row.findViewById<TextView>(R.id.agreementListAgreementTitle).text.toString())
        assertFalse(terms.get().findViewById<View>(R.id.agreementViewNextButton).isEnabled)
        row.findViewById<View>(R.id.agreementListAgreementDetailsButton).performClick()
        clock.advanceTimeBy(2, TimeUnit.SECONDS)
        idle()
        val pdf = terms.next<PdfViewActivity>()
        pdf.get().savePng("views-j04-pdf")
        pdf.get().finish()
        terms.resume()
        row.findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        idle()
        terms.tap(R.id.agreementViewNextButton).next<EasyLoginActivity>()
        assertTrue(customer("anna.nowak@example.com").pendingAgreementIds.isEmpty())
        assertEquals(true, customer("anna.nowak@example.com").agreementAnswers[6])
    }

    @Test
    fun j05FastLoginWithThePin() {
        logInSettingThePin("2468").tap(R.id.informationViewButton).next<OnBoardingActivity>()
            .tap(R.id.onboardingViewSkipButton).next<MainActivity>().pause().stop()
        val fast = startFromTheLauncher()
        assertTrue(fast.get() is PinFastLoginActivity)
        fast.pin(R.id.fastLoginViewPinInput, "1111")
        assertEquals("Niepoprawny PIN. Pozostały 2 próby.", fast.text(R.id.fastLoginViewIncorrectPinMessage))
        fast.pin(R.id.fastLoginViewPinInput, "2468").next<MainActivity>().get().savePng("views-j05-main")
    }

    @Test
    fun theThirdWrongPinBlocksFastLoginUntilAFullLogin() {
        logInSettingThePin("2468").tap(R.id.informationViewButton).next<OnBoardingActivity>()
            .tap(R.id.onboardingViewSkipButton).next<MainActivity>().pause().stop()
        val fast = startFromTheLauncher()
        fast.pin(R.id.fastLoginViewPinInput, "1111").pin(R.id.fastLoginViewPinInput, "2222")
        assertEquals("Niepoprawny PIN. Pozostała 1 próba.", fast.text(R.id.fastLoginViewIncorrectPinMessage))
        fast.pin(R.id.fastLoginViewPinInput, "3333")
        val blocked = ShadowDialog.getLatestDialog()
        assertTrue(blocked.isShowing)
        blocked.findViewById<View>(R.id.failureDialogButton).performClick()
        idle()
        val login = fast.next<LoginActivity>()
        assertEquals(login.get().getString(R.string.fastLoginBlocked), login.text(R.id.loginViewFastLoginText))
    }

    @Test
    fun j06AfterTheFirstLoginSetThePin() {
        val done = logInSettingThePin("2468")
        done.get().savePng("views-j06-pin-set")
        assertTrue(startFromTheLauncher().get() is PinFastLoginActivity)
    }

    @Test
    fun j07OnboardingSlides() {
        val slides = logIn(jan, "Haslo123!").next<EasyLoginActivity>().tap(R.id.setEasyLoginViewSkipButton).next<OnBoardingActivity>()
        val pager = slides.get().findViewById<ViewPager>(R.id.onboarding)
        assertFalse(slides.shown(R.id.onboardingViewStartButton))
        pager.currentItem = 1; idle()
        pager.currentItem = 2; idle()
        assertTrue(slides.shown(R.id.onboardingViewStartButton))
        slides.get().savePng("views-j07-last-slide")
        slides.tap(R.id.onboardingViewStartButton).next<MainActivity>()
    }

    @Test
    fun j08ResetAForgottenPassword() {
        val form = startFromTheLauncher().tap(R.id.firstViewLoginButton).next<LoginActivity>()
            .tap(R.id.loginViewForgotPasswordButton).next<ForgotPasswordActivity>()
        form.type(R.id.forgotPasswordViewEmailInput, "nikt@example.com").tap(R.id.forgotPasswordViewResetButton)
        assertTrue(form.get().findViewById<View>(R.id.forgotPasswordViewEmailInputParent).toString(), StandInServer.data.passwordResets.isEmpty())
        val sent = form.type(R.id.forgotPasswordViewEmailInput, jan).tap(R.id.forgotPasswordViewResetButton).next<InformationActivity>()
        assertEquals(listOf(jan), StandInServer.data.passwordResets)
        sent.get().savePng("views-j08-sent")
        sent.tap(R.id.informationViewButton).next<LoginActivity>()
    }

    @Test
    fun j09CreateAnAccountThenLogIn() {
        val form = startFromTheLauncher().tap(R.id.firstViewCreateAccountButton).next<RegistrationIntroActivity>()
            .tap(R.id.introRegistrationNextButton).next<RegistrationActivity>()
        form.tap(R.id.registerViewIndividualClientCheckbox)
        form.get().findViewById<View>(R.id.registerViewEmailInput).requestFocus()
        form.type(R.id.registerViewEmailInput, "ewa.zielinska@example.com")
        form.get().findViewById<View>(R.id.registerViewPasswordInput).requestFocus(); idle()
        form.type(R.id.registerViewPasswordInput, "Prad2026!").type(R.id.registerViewRepeatPasswordInput, "Prad2026!")
            .type(R.id.registerViewSocialSecurityInput, "75030354322").type(R.id.registerViewPayerNumberInput, "1200555111")
        form.get().savePng("views-j09-form")
        val terms = form.tap(R.id.registerViewNextButton).next<AgreementActivity>()
        terms.get().findViewById<RecyclerView>(R.id.agreementViewAgreementList).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.agreementListAgreementSwitch).performClick()
        idle()
        terms.tap(R.id.agreementViewNextButton)
        shadowOf(form.get()).receiveResult(terms.get().intent, shadowOf(terms.get()).resultCode, shadowOf(terms.get()).resultIntent)
        val done = form.next<InformationActivity>()
        assertEquals("ewa.zielinska@example.com", StandInServer.data.customers.single { it.personalNumber == "75030354322" }.email)
        done.tap(R.id.informationViewButton).next<LoginActivity>().type(R.id.loginViewEmailInput, "ewa.zielinska@example.com")
            .type(R.id.loginViewPasswordInput, "Prad2026!").tap(R.id.loginViewLoginButton).next<EasyLoginActivity>()
    }

    @Test
    fun j10TryTheDemo() {
        val demo = startFromTheLauncher().tap(R.id.firstViewDemoButton).next<MainActivity>()
        assertTrue(demo.shown(R.id.demoTopBar))
        val tooltip = ShadowDialog.getLatestDialog()
        assertTrue(tooltip.isShowing)
        tooltip.dismiss(); idle()
        demo.get().savePng("views-j10-demo")
        demo.tap(R.id.editableNameOfContractBlockEditButton)
        val refused = ShadowDialog.getLatestDialog()
        assertEquals(demo.get().getString(R.string.demoVersionUnavailableFunctionalityText),
            refused.findViewById<TextView>(R.id.failureDialogText).text.toString())
        refused.dismiss(); idle()
        demo.tap(R.id.navigationBarSideMenuButton).tap(R.id.sideMenuCloseDemoButton).next<LandingScreenActivity>()
        assertFalse((demo.get().application as pl.welnolia.mtauron.app.MWelnoliaApplication).isDemo)
    }
}
