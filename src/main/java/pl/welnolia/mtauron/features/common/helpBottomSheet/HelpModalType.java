package pl.welnolia.mtauron.features.common.helpBottomSheet;

import entries.EnumEntryList;

import kotlin.enums.a_2;

public enum HelpModalType {
    PAYMENTS,
    INVOICES;

    /**
     * Built once from values(), so getEntries always returns the same list in declaration order:
     * PAYMENTS, then INVOICES.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
