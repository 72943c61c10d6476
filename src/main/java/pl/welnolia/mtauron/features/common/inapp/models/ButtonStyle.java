/*
 * Two button styles, BUTTON and LINK; their declaration order fixes their ordinals at 0 and 1.
 */
package pl.welnolia.mtauron.features.common.inapp.models;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ButtonStyle {
    BUTTON,
    LINK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
