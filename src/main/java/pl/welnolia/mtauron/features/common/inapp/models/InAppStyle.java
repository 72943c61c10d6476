package pl.welnolia.mtauron.features.common.inapp.models;

import entries.EnumEntryList;
import kotlin.enums.a_2;

public enum InAppStyle {
    CARD,
    MODAL_WINDOW,
    IMAGE,
    TOP_BANNER;

    /**
     * Captured once at class load; reordering constants changes the entry order.
     */
    private static final EnumEntryList $ENTRIES = a_2.a(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
