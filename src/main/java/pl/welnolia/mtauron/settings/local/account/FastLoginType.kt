package pl.welnolia.mtauron.settings.local.account

sealed class FastLoginType {

    /**
     * This indicates whether the user can use Pin or Biometric to log in.
     * If the user has selected either "Pin" or "Biometric" as their login method
     * and the feature is blocked, it returns true. Otherwise, it returns false.
     *
     * @return true if the user has selected either "Pin" or "Biometric" login method
     * and the feature is blocked, false otherwise.
     */
    fun isFastLoginBlocked(): Boolean {
        // None is never blocked; Pin and Biometric each carry their own isBlocked, so both casts
        // are needed.
        return (this is Pin && this.isBlocked) || (this is Biometric && this.isBlocked)
    }

    fun isPinAndNotBlocked(): Boolean = this is Pin && isBlocked.not()

    data object None : FastLoginType()
    data class Biometric(val isBlocked: Boolean) : FastLoginType()
    data class Pin(
        val availableAttempts: Int,
    ) : FastLoginType() {
        // Zero or negative attempts count as blocked: 1 attempt left is usable, 0 is blocked.
        val isBlocked: Boolean get() = availableAttempts < 1
    }
}
