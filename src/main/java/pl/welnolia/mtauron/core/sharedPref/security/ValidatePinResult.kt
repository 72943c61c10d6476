/*
 * Result of a PIN check: either verified, or unverified with the number of attempts left.
 */
package pl.welnolia.mtauron.core.sharedPref.security

sealed class ValidatePinResult {
    data object Verified : ValidatePinResult()
    data class UnVerified(val attemptsLeft: Int) : ValidatePinResult()
}
