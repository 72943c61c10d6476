/*
 * Distinguishes current from overdue payments; getEntries returns one list, built at class load,
 * in that order.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum PaymentModelType {
    CURRENT,
    OVERDUE;

    private static final EnumEntries<PaymentModelType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<PaymentModelType> getEntries() {
        return $ENTRIES;
    }
}
