/*
 * Converts the platform BiometricManager's weak-biometric check into a three-state BiometricStatus
 * and derives a boolean enabled flag from that status.
 */
package pl.welnolia.mtauron.core.helpers

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import pl.welnolia.mtauron.core.biometric.BiometricHelper
import pl.welnolia.mtauron.core.biometric.BiometricStatus

class BiometricHelperImpl(
    context: Context,
) : BiometricHelper {

    private val biometricManager = BiometricManager.from(context)

    override fun biometricStatus(): BiometricStatus {
        // BIOMETRIC_WEAK also accepts stronger sensors, so this is the broadest biometric check
        // the manager offers.
        val canAuthenticate = biometricManager.canAuthenticate(BIOMETRIC_WEAK)

        return when (canAuthenticate) {
            // If the hardware works but nothing is enrolled, the result is UNSET rather than
            // UNAVAILABLE.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.UNSET
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> BiometricStatus.UNAVAILABLE

            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.SET
            else -> BiometricStatus.UNAVAILABLE
        }
    }

    /**
     * This is true only for BIOMETRIC_SUCCESS, and every error code, including an unknown one,
     * gives false.
     */
    override fun isSystemBiometricEnabled(): Boolean = biometricStatus() == BiometricStatus.SET
}
