package pl.welnolia.mtauron.domain.model;

import enumeration.EntryList;

import kotlin.enums.a_2;

public enum LogLoginType {
    PIN_SUCCESS,
    PIN_FAILURE,
    BIOMETRIC_SUCCESS,
    BIOMETRIC_FAILURE,
    SESSION_EXPIRED;

    /**
     * Built once from values(), so entries follow declaration order. Reordering the constants
     * changes ordinals.
     */
    private static final EntryList $ENTRIES = a_2.a(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
