package pl.welnolia.mtauron.features.common.inapp.models;

import entries.EnumEntryList;
import kotlin.enums.a_2;

public enum ButtonStyle {
    BUTTON,
    LINK;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
