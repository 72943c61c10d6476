/*
 * Declares the session contract: stored access and refresh tokens, a fast-login mode (PIN or
 * biometric) with an attempt counter, and PIN checks that either update that counter or leave it
 * alone.
 */
package pl.welnolia.mtauron.core.handlers.security

import pl.welnolia.mtauron.core.models.FastLoginType
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

interface WelnoliaSecurityHandler {
    val accessToken: String?
    val refreshToken: String?
    val fastLoginType: FastLoginType
    val isLoggedIn: Boolean

    fun blockFastLogin()
    fun unlockFastLogin()
    fun clear()

    fun saveTokens(tokens: AuthorizationTokens)

    fun setPin(value: String)
    fun setBiometricLogin()

    fun validatePinWithAttempts(value: String): Boolean
    fun onlyValidatePin(value: String): Boolean

    fun removeFastLogin()
}
