package pl.welnolia.mtauron.settings.local.account

/**
 * Represents the result of validating a PIN.
 */
sealed class ValidatePinResult {
    data object Verified : ValidatePinResult()
    /**
     * Holds the attempts still allowed after this failed check.
     */
    data class UnVerified(val attemptsLeft: Int) : ValidatePinResult()
}
