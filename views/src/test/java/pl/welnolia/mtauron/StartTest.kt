/*
 * Robolectric tests of the launcher start. Each test starts SplashScreenActivity through
 * startFromTheLauncher, which waits until the splash has started its next activity, and then
 * checks which activity that is. The first test follows the landing's login button to
 * LoginActivity through nextActivity and writes that screen as a PNG. The second sets the session
 * flags in Koin before the start.
 */
package pl.welnolia.mtauron

import android.os.Looper
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.ui.fastLogin.PinFastLoginActivity
import pl.welnolia.mtauron.ui.landingScreen.LandingScreenActivity
import pl.welnolia.mtauron.ui.login.LoginActivity

/**
 * The View app's start: the launcher's splash routes a new user to the landing screen, whose login button
 * opens the login form, and a logged-in user with a PIN to the PIN login.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun theSplashLeadsANewUserToTheLandingWhoseLoginButtonOpensTheLoginForm() {
        val landing = startFromTheLauncher()
        val screen = landing.get()
        assertTrue(screen is LandingScreenActivity)
        // Each of the three buttons must be shown, and their texts are compared in this order.
        val texts = listOf(R.id.firstViewLoginButton, R.id.firstViewCreateAccountButton, R.id.firstViewDemoButton)
            .map { screen.findViewById<Button>(it).apply { assertTrue(isShown) }.text.toString() }
        assertEquals(listOf("Zaloguj się", "Załóż konto", "Wersja demonstracyjna"), texts)

        screen.findViewById<Button>(R.id.firstViewLoginButton).performClick()
        // The main thread runs what the click queued before nextActivity looks for the activity
        // the landing started.
        shadowOf(Looper.getMainLooper()).idle()
        val login = nextActivity(landing).get()
        assertTrue(login is LoginActivity)
        assertTrue(login.findViewById<View>(R.id.loginViewEmailInput).isShown)
        assertTrue(login.findViewById<View>(R.id.loginViewPasswordInput).isShown)
        login.savePng("views-login")
    }

    @Test
    fun theSplashLeadsALoggedInUserWithAPinToThePinLogin() {
        // These flags are set before startFromTheLauncher, so they already hold when the splash
        // routes.
        GlobalContext.get().get<IUserSession>().apply {
            setIsAnyUserLogged(true)
            setPinConfigured(true)
        }
        assertTrue(startFromTheLauncher().get() is PinFastLoginActivity)
    }
}
