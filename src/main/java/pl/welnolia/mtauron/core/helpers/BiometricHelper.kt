/*
 * Exposes whether system biometrics are enabled and the current biometric status.
 */
package pl.welnolia.mtauron.core.helpers

import pl.welnolia.mtauron.domain.model.BiometricStatus

interface BiometricHelper {
    val isSystemBiometricEnabled: Boolean
    fun biometricStatus(): BiometricStatus
}
