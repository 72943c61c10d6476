/*
 * Names four payment states, from not paid through in progress and pending to completed;
 * getEntries returns one cached list in that order.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PaymentStatus {
    NOT_PAID,
    IN_PROGRESS,
    PENDING,
    COMPLETED;

    private static final EnumEntries<PaymentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentStatus> getEntries() {
        return $ENTRIES;
    }
}
