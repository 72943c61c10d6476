package pl.welnolia.mtauron.core.biometric;

/**
 * Helper for biometric feature.
 *
 */
public interface BiometricHelper {
    /**
     * Check current biometry status.
     *
     * @return Biometric status entry.
     */
    BiometricStatus biometricStatus();

    /**
     * Check if biometry is enabled in system.
     *
     * @return True when biometric is enabled, false otherwise.
     */
    boolean isSystemBiometricEnabled();
}
