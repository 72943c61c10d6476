/*
 * Color choices for offers, each holding a hex color string, except ELSE, which holds null.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ManageOnlineOffersColorType {
    MAGENTA("#e2007a"),
    GRAY("#ebecf1"),
    ELSE(null);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String colorHex;

    ManageOnlineOffersColorType(String colorHex) {
        this.colorHex = colorHex;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns null for ELSE, so every caller must handle a missing color.
     */
    public final String getColorHex() {
        return this.colorHex;
    }
}
