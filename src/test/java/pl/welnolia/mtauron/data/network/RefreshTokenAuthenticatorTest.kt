package pl.welnolia.mtauron.data.network

import io.ktor.client.HttpClient
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.core.handlers.WelnoliaMainNavigatorHandler
import pl.welnolia.mtauron.data.di.NetworkModule
import pl.welnolia.mtauron.data.sources.remote.AccountService
import pl.welnolia.mtauron.features.intro.login.LoginUseCase
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import standin.StandInServer

/**
 * The server client's bearer authentication against the stand-in server, after the program's own
 * login: an expired access token is refreshed once and the call retried; a refresh the server
 * refuses logs the user out.
 */
@RunWith(RobolectricTestRunner::class)
class RefreshTokenAuthenticatorTest {
    /**
     * Getters, so each use looks up the current test's Koin graph.
     */
    private val koin get() = GlobalContext.get()
    private val accountDataStore get() = koin.get<AccountDataStore>()
    private val accountService get() = koin.get<AccountService>()

    /** Connect/token requests the program's server client sends. */
    private val tokenRequests = AtomicInteger()

    @Before
    fun logIn() = runBlocking {
        val customer = StandInServer.data.customers.first()
        koin.get<LoginUseCase>()(customer.email!!, customer.password!!)
        // Installed after the login, so tokenRequests counts only the requests sent from then on;
        // execute passes every request on unchanged.
        koin.get<HttpClient>(named(NetworkModule.SERVER_OK_HTTP)).plugin(HttpSend).intercept { request ->
            if (request.url.buildString().endsWith("connect/token")) tokenRequests.incrementAndGet()
            execute(request)
        }
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        val before = accountDataStore.getTokens()
        StandInServer.expireAccessTokens()

        assertEquals(StandInServer.data.customers.first().information.login, accountService.getAccountInformation().login)
        // One refresh, after which the retried call succeeds with the customer's login.
        assertEquals(1, tokenRequests.get())
        val after = accountDataStore.getTokens()
        // The refresh replaces both the access token and the refresh token in the store.
        assertNotEquals(before.accessToken, after.accessToken)
        assertNotEquals(before.refreshToken, after.refreshToken)

        // The next call carries the stored new token: no second refresh.
        accountService.getAccountInformation()
        assertEquals(1, tokenRequests.get())
    }

    @Test
    fun refusedRefreshLogsOut() = runBlocking {
        val navigatorHandler = koin.get<WelnoliaMainNavigatorHandler>()
        // UNDISPATCHED runs the coroutine up to its first suspension at once, so logoutFlow is
        // already being collected before the refresh fails.
        val logoutNavigation = async(start = CoroutineStart.UNDISPATCHED) { navigatorHandler.logoutFlow.first() }
        StandInServer.expireAccessTokens()
        StandInServer.expireRefreshTokens()

        // assertThrows takes a plain lambda, so the suspending call runs in its own runBlocking.
        assertThrows(ClientRequestException::class.java) { runBlocking { accountService.getAccountInformation() } }

        // The refused refresh is tried once, and the stored session is cleared.
        assertEquals(1, tokenRequests.get())
        assertFalse(accountDataStore.isLoggedIn())
        withTimeout(5_000) { logoutNavigation.await() }
    }
}
