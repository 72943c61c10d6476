package pl.welnolia.mtauron.domain.model;

import enumeration.EntryList;

import kotlin.enums.a_2;

public enum PaymentStatus {
    NOT_PAID,
    IN_PROGRESS,
    PENDING,
    COMPLETED;

    /**
     * Built once from values(), so entries follow declaration order. Reordering the constants
     * changes ordinals.
     */
    private static final EntryList $ENTRIES = a_2.a(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
