/*
 * Two-state collapse flag, with an entries list built once from values() in declaration order.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CollapseType {
    COLLAPSED,
    NOT_COLLAPSED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
