/*
 * Lists three consent states: no information, granted and revoked. getEntries returns an immutable
 * list, cached once, in that declaration order.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum ConsentStatus {
    NO_INFORMATION,
    GRANTED,
    REVOKED;

    private static final EnumEntries<ConsentStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ConsentStatus> getEntries() {
        return $ENTRIES;
    }
}
