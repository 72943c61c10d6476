/*
 * Four in-app presentation styles; getEntries returns the same cached list on each call, in
 * declaration order from CARD to TOP_BANNER.
 */
package pl.welnolia.mtauron.features.common.inapp.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum InAppStyle {
    CARD,
    MODAL_WINDOW,
    IMAGE,
    TOP_BANNER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
