/*
 * Lists the two help modal kinds and caches their entries once, built from values(), for
 * getEntries.
 */
package pl.welnolia.mtauron.features.common.helpBottomSheet;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum HelpModalType {
    PAYMENTS,
    INVOICES;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
