/*
 * Holds one shared constant, the maximum phone length value of 9.
 */
package pl.welnolia.mtauron.app

object Values {
    const val MAX_PHONE_LENGTH = 9
}
