package pl.welnolia.mtauron.data

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.show
import pl.welnolia.mtauron.ui.login.LoginActivity
import retrofit2.HttpException
import standin.StandInServer

/**
 * The View app's client against the stand-in server, through its Koin: the login form's password grant
 * stores the tokens in UserSession; an expired access token is refreshed once and the call retried; a
 * refused refresh ends at the login screen.
 */
@RunWith(RobolectricTestRunner::class)
class ClientTest {
    private val email = "jan.kowalski@example.com"
    /**
     * A getter, not a stored value: each access asks the current Koin, so the test never keeps a
     * graph from an earlier test's application in this JVM.
     */
    private val session get() = GlobalContext.get().get<IUserSession>()
    private val dataSource get() = GlobalContext.get().get<DataSourceProvider>().dataSource

    /**
     * Clears the IO scheduler handler after every test. Only the login-form test replaces it, and
     * RxJavaPlugins state is global, so it would otherwise leak into later tests.
     */
    @After
    fun ioBack() = RxJavaPlugins.setIoSchedulerHandler(null)

    /**
     * Password grant straight through the data source, saved with the email: the signed-in state
     * both refresh tests start from. body()!! fails the test if the server answered without a
     * body.
     */
    private fun logIn() = session.saveUserdata(dataSource.authenticate(email, "Haslo123!").blockingGet().body()!!, email)

    @Test
    fun theLoginFormsPasswordGrantStoresTheTokensInTheSession() {
        // Trampoline runs the login click's IO work on the calling thread, so a single idle of the
        // main looper afterwards is enough for the whole login chain to finish.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val login = show(LoginActivity::class.java, Intent()).get()
        login.findViewById<TextView>(R.id.loginViewEmailInput).text = email
        login.findViewById<TextView>(R.id.loginViewPasswordInput).text = "Haslo123!"
        login.findViewById<TextView>(R.id.loginViewLoginButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(session.accessToken.isNotEmpty() && session.refreshToken.isNotEmpty())
        assertEquals(email, session.getUserEmail())
        // A call made with the stored token that the server must accept, so the saved tokens are
        // shown to be usable and not just non-empty.
        assertEquals(email, dataSource.getAccountInformation().blockingGet().login)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceAndTheCallRetried() {
        logIn()
        // Both tokens are kept from before the expiry; each must differ afterwards, so the refresh
        // replaces the refresh token as well as the access token.
        val before = session.accessToken to session.refreshToken
        StandInServer.expireAccessTokens()

        assertEquals(email, dataSource.getAccountInformation().blockingGet().login)
        assertNotEquals(before.first, session.accessToken)
        assertNotEquals(before.second, session.refreshToken)
        // No started activity means the successful refresh stayed silent and did not send the
        // person to the login screen.
        assertNull(shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity)
    }

    @Test
    fun aRefusedRefreshEndsAtTheLogin() {
        logIn()
        StandInServer.expireAccessTokens()
        StandInServer.expireRefreshTokens()

        // await() blocks until the Single ends; errors().single() fails unless it ended in exactly
        // one error, which must be the server's 401 surfaced as an HttpException.
        val error = dataSource.getAccountInformation().test().await().errors().single()
        assertEquals(401, (error as HttpException).code())
        // After the refused refresh the session demands a full login, and the next activity the
        // application started is LoginActivity.
        assertTrue(session.isFullLoginRequired())
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
    }
}
