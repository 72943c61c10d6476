/*
 * Declares a suspending contract for keeping a login session: access and refresh tokens, a
 * fast-login type, a PIN and a count of PIN attempts. Every member is a suspend function, so
 * callers need a coroutine. Nothing here enforces an order of calls: initialize supplies all the
 * values at once, and the other members read or change them one at a time.
 */
package pl.welnolia.mtauron.core.sharedPref.security

import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

interface WelnoliaSecurityDataStore {
    /**
     * Takes both tokens, the fast-login type, the PIN and the attempt count in one call;
     * pinAttemptsLeft may be null.
     */
    suspend fun initialize(
        accessToken: String,
        refreshToken: String,
        fastLoginType: FastLoginType,
        pin: String,
        pinAttemptsLeft: Int?
    )

    suspend fun isLoggedIn(): Boolean

    suspend fun getAccessToken(): String
    suspend fun getRefreshToken(): String

    suspend fun setTokens(
        accessToken: String,
        refreshToken: String
    )


    suspend fun clear()

    suspend fun getFastLoginType(): FastLoginType

    suspend fun getTokens(): AuthorizationTokens

    suspend fun blockFastLogin()
    suspend fun unlockFastLogin()
    suspend fun setBiometric()


    suspend fun removeFastLogin()


    suspend fun setPin(
        pin: String
    )

    /**
     * The return type is nullable, so callers must handle a null PIN.
     */
    suspend fun getPin(): String?

    suspend fun availablePinAttempts(): Int?

    suspend fun minusOnePinAttempt()

    suspend fun setFastLoginAttempts(
        attempts: Int
    )

    suspend fun setNewUserTokens(
        accessToken: String,
        refreshToken: String
    )

    suspend fun onCurrentUserLogin(
        accessToken: String,
        refreshToken: String
    )
}
