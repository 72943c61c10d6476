package pl.welnolia.mtauron.core.biometric;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

/**
 * Enum represent current status of the biometry service.
 * <p/>
 * {@link #SET} - biometry configured with users fingerprint/face.
 * <p/>
 * {@link #UNSET} - biometry not configured with users fingerprint/face.
 * <p/>
 * {@link #UNAVAILABLE} - biometry not available on device.
 *
 */
public enum BiometricStatus {
    SET, UNSET, UNAVAILABLE;

    /**
     * Built once from values() when the enum is initialized. getEntries returns that same instance
     * on every call.
     */
    private static final EnumEntries entries;

    public static EnumEntries getEntries() {
        return entries;
    }

    static {
        entries = EnumEntriesKt.enumEntries(values());
    }
}
