/*
 * Holds one of three biometric states: set, unset or unavailable.
 */
package pl.welnolia.mtauron.domain.model

enum class BiometricStatus {
    SET,
    UNSET,
    UNAVAILABLE
}
