/*
 * Models the fast-login method as biometric, PIN or none, where only the first two can report
 * being blocked.
 */
package pl.welnolia.mtauron.core.models

sealed class FastLoginType {
    data class Biometric(val isBlocked: Boolean) : FastLoginType()
    data class Pin(val availableAttempts: Int) : FastLoginType() {
        /**
         * A PIN counts as blocked once remaining attempts reach zero or go below it.
         */
        val isBlocked: Boolean get() = availableAttempts < 1
    }

    data object None : FastLoginType()

    fun isFastLoginBlocked() = when (this) {
        is Pin -> isBlocked
        is Biometric -> isBlocked
        else -> false
    }

    fun isPinAndNotBlocked() = this is Pin && !isBlocked
}
