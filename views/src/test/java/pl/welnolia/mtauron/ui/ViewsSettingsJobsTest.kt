package pl.welnolia.mtauron.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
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
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.features.common.pdf.ShadowPdfRenderer
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.nextActivity
import pl.welnolia.mtauron.savePng
import pl.welnolia.mtauron.startFromTheLauncher
import pl.welnolia.mtauron.ui.main.MainActivity
import pl.welnolia.mtauron.ui.pdfView.PdfViewActivity
import pl.welnolia.mtauron.ui.settings.easyLoginSettings.EasyLoginSettingsActivity
import pl.welnolia.mtauron.ui.settings.notificationSettings.NotificationSettingsActivity
import pl.welnolia.mtauron.ui.settings.settingsList.SettingsActivity
import pl.welnolia.mtauron.ui.settings.userVerification.UserVerificationActivity
import standin.StandInServer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Views J32–J45, J47: settings, my account, self-service changes and the side menu's rest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowPdfRenderer::class, ShadowPdfRenderer.ShadowPage::class])
class ViewsSettingsJobsTest {
    private val clock = TestScheduler()

    @Before
    fun ioInPlace() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun schedulersBack() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    // Until the lead's logInFromTheSplash lands: launcher → landing → login form → MainActivity.
    private fun logIn(): ActivityController<out Activity> {
        koin.get<IUserSession>().setDontShowOnboarding() // TEMP
        val landing = startFromTheLauncher()
        tap(landing.get(), R.id.firstViewLoginButton)
        val login = nextActivity(landing)
        login.get().findViewById<TextView>(R.id.loginViewEmailInput).text = "jan.kowalski@example.com"
        login.get().findViewById<TextView>(R.id.loginViewPasswordInput).text = "Haslo123!"
        tap(login.get(), R.id.loginViewLoginButton)
        var screen = nextActivity(login)
        for (skip in listOf(R.id.setEasyLoginViewSkipButton, R.id.onboardingViewSkipButton)) {
            if (screen.get() is MainActivity) break
            tap(screen.get(), skip)
            screen = nextActivity(screen)
        }
        return screen
    }

    /** Logs in, then lets computation timers run on [clock]; taps the side menu's [item]. */
    private fun fromTheSideMenu(item: Int): ActivityController<out Activity> {
        val main = logIn()
        assertTrue(main.get().javaClass.name, main.get() is MainActivity)
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        tap(main.get(), R.id.navigationBarSideMenuButton)
        tap(main.get(), item)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
        return nextActivity(main)
    }

    /** Taps row [index] of a list and lets the list's own 500 ms debounce pass; returns the screen it opens. */
    private fun pick(from: ActivityController<out Activity>, list: Int, index: Int): ActivityController<out Activity> {
        val rows = from.get().findViewById<RecyclerView>(list)
        rows.getChildAt(index).performClick()
        clock.advanceTimeBy(600, TimeUnit.MILLISECONDS)
        idle()
        return nextActivity(from)
    }

    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    private fun enterPin(screen: Activity, input: Int, pin: String) {
        val pinInput = screen.view<View>(input)
        listOf(R.id.pinInput1, R.id.pinInput2, R.id.pinInput3, R.id.pinInput4).zip(pin.toList()).forEach { (id, digit) ->
            pinInput.findViewById<EditText>(id).setText(digit.toString())
        }
        idle()
    }

    /** Back from [top] on [screen], as the host shows it again. */
    private fun back(top: ActivityController<out Activity>, screen: ActivityController<out Activity>) {
        top.pause().stop().destroy()
        screen.restart().resume()
        screen.get().window.decorView.visibility = View.VISIBLE
        idle()
    }

    private val koin get() = GlobalContext.get()

    private val jan get() = StandInServer.data.customer("jan.kowalski@example.com")!!

    @Test
    fun j32OpenSettings() {
        val settings = fromTheSideMenu(R.id.sideMenuSettingsButton).get()
        assertTrue(settings is SettingsActivity)
        settings.savePng("views-j32-settings")
    }

    @Test
    fun j33NotificationPreferencesAreSavedOnTheServer() {
        val screen = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 0).get()
        assertTrue(screen is NotificationSettingsActivity)
        val list = screen.view<RecyclerView>(R.id.activityNotificationSettingsSomeList)
        assertEquals(2, list.childCount)
        list.getChildAt(0).findViewById<Switch>(R.id.notificationsSettingsViewSingleNotificationSwitch).performClick()
        tap(screen, R.id.notificationsSettingsViewReadingNotificationSwitch)
        tap(screen, R.id.notificationsSettingsViewChooseDateOptionSwitch)
        tap(screen, R.id.chooseDateFilterViewButton)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val days = screen.view<RecyclerView>(R.id.notificationsSettingsViewChooseNotificationDateListContent)
        days.getChildAt(4).performClick()
        idle()
        assertEquals("5", screen.view<TextView>(R.id.chooseDateFilterViewTitle).text.toString())
        screen.savePng("views-j33-notification-settings")
        tap(screen, R.id.notificationsSettingsViewSaveButton)
        val saved = jan.notifications.associate { it.id to it.isEnabled }
        assertEquals(mapOf(1L to false, 2L to true, 3L to true), saved)
        val child = jan.notifications[2].children!!.single()
        assertEquals(true to 5, child.isEnabled to child.notificationDay)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun j34FastLoginPinTurnedOnThenChangedAfterAPinCheck() {
        var screen = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 1)
        assertTrue(screen.get() is EasyLoginSettingsActivity)
        assertFalse(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        tap(screen.get(), R.id.fastLoginSettingsViewSetPINSwitch)
        screen = nextActivity(screen)
        enterPin(screen.get(), R.id.pinConfigViewPinInput, "1357")
        enterPin(screen.get(), R.id.pinConfigViewPinRepeat, "1357")
        screen = nextActivity(screen)
        val pinCrypt = koin.get<WelnoliaPinCrypt>()
        assertTrue(koin.get<IUserSession>().isPinConfigured() && pinCrypt.checkPin("1357"))
        tap(screen.get(), R.id.informationViewButton)
        screen = pick(nextActivity(screen), R.id.settingsViewList, 1)
        assertTrue(screen.get().view<Switch>(R.id.fastLoginSettingsViewSetPINSwitch).isChecked)
        tap(screen.get(), R.id.fastLoginSettingsViewChangePIN)
        screen = nextActivity(screen)
        assertTrue(screen.get() is UserVerificationActivity)
        enterPin(screen.get(), R.id.PINSettingsChangeViewPINInput, "1357")
        tap(screen.get(), R.id.PINSettingsChangeViewNextButton)
        screen = nextActivity(screen)
        enterPin(screen.get(), R.id.pinConfigViewPinInput, "2468")
        enterPin(screen.get(), R.id.pinConfigViewPinRepeat, "2468")
        screen = nextActivity(screen)
        assertTrue(pinCrypt.checkPin("2468"))
        screen.get().savePng("views-j34-pin-changed")
    }

    @Test
    fun j35LegalActsTheTermsTheFontLicenceAndTheOpenSourceList() {
        val legal = pick(fromTheSideMenu(R.id.sideMenuSettingsButton), R.id.settingsViewList, 2)
        val titles = listOf(0, 2).map { row ->
            val pdf = pick(legal, R.id.legalActsViewList, row)
            assertTrue(pdf.get() is PdfViewActivity)
            if (row == 0) pdf.get().savePng("views-j35-terms")
            back(pdf, legal)
            pdf.get().view<HeaderComponent>(R.id.pdfViewActivityTopBar).titleText
        }
        assertEquals(listOf("Regulamin", "Czcionka Titillium Web"), titles)
        val openSource = pick(legal, R.id.legalActsViewList, 1).get()
        assertTrue(openSource.view<ListView>(R.id.openSourceList).adapter.count > 10)
        openSource.savePng("views-j35-open-source")
    }
}
