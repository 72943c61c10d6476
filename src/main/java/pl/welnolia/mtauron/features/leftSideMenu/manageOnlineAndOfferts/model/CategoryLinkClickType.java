/*
 * Three kinds of click on a category link. getEntries returns a list built once from values() in
 * declaration order.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CategoryLinkClickType {
    MAIN,
    ADDITIONAL,
    IMAGE;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
