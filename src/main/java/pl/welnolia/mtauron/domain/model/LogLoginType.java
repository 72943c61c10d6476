/*
 * Names five login outcomes: success and failure for PIN and for biometrics, plus an expired
 * session. getEntries returns a list cached once in declaration order.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum LogLoginType {
    PIN_SUCCESS,
    PIN_FAILURE,
    BIOMETRIC_SUCCESS,
    BIOMETRIC_FAILURE,
    SESSION_EXPIRED;

    private static final EnumEntries<LogLoginType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LogLoginType> getEntries() {
        return $ENTRIES;
    }
}
