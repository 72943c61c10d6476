/*
 * Drives the Koin-provided AccountDataStore through one PIN lifecycle: a full login plus setPin
 * offers three attempts, each wrong PIN costs one, a right PIN restores all three, three misses in
 * a row block fast login, and a later full login lifts the block and keeps the PIN.
 */
package pl.welnolia.mtauron.settings

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import pl.welnolia.mtauron.settings.local.account.AccountDataStore
import pl.welnolia.mtauron.settings.local.account.FastLoginType
import pl.welnolia.mtauron.settings.local.account.ValidatePinResult

/** The fast-login PIN as the app's account store keeps it: hashed, three attempts, then blocked. */
@RunWith(RobolectricTestRunner::class)
class PinCheckTest {
    /**
     * Fetched from the global Koin context on each use, so Koin must already be started when the
     * test runs, or get() throws.
     */
    private val store: AccountDataStore get() = GlobalContext.get().get()

    @Test
    fun wrongPinsCountDownToBlockedAndARightPinOrAFullLoginRestoresTheAttempts() = runBlocking {
        store.setTokensOnFullLogin("access", "refresh", "pin@example.com")
        store.setPin("1234")
        assertFalse("only the hash is stored", store.getPin() == "1234")
        assertEquals(FastLoginType.Pin(3), store.getFastLoginType())

        assertEquals(ValidatePinResult.UnVerified(2), store.validatePinWithAttempts("0000"))
        // One miss left 2; the right PIN restores 3, so the countdown below starts again from 3.
        assertEquals(ValidatePinResult.Verified, store.validatePinWithAttempts("1234"))
        assertEquals(3, store.availablePinAttempts())

        assertEquals(ValidatePinResult.UnVerified(2), store.validatePinWithAttempts("1111"))
        assertEquals(ValidatePinResult.UnVerified(1), store.validatePinWithAttempts("2222"))
        assertEquals(ValidatePinResult.UnVerified(0), store.validatePinWithAttempts("3333"))
        assertTrue(store.getFastLoginType().isFastLoginBlocked())

        store.setTokensOnFullLogin("access2", "refresh2", "pin@example.com")
        assertEquals(FastLoginType.Pin(3), store.getFastLoginType())
        assertTrue(store.onlyValidatePin("1234"))
    }
}
