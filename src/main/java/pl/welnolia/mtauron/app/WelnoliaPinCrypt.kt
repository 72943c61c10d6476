/*
 * Checks, sets, clears and reports the presence of a user PIN.
 */
package pl.welnolia.mtauron.app

interface WelnoliaPinCrypt {
    fun checkPin(pin: String): Boolean
    fun setPin(pin: String)
    fun clear()
    fun isPinSet(): Boolean
}
