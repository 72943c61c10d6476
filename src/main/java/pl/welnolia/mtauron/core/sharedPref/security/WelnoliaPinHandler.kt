/*
 * Suspend contract to check a PIN, with or without attempt counting, and to store one.
 */
package pl.welnolia.mtauron.core.sharedPref.security

interface WelnoliaPinHandler {
    suspend fun validatePinWithAttempts(value: String): ValidatePinResult

    suspend fun onlyValidatePin(value: String): Boolean

    suspend fun setPin(value: String)
}
