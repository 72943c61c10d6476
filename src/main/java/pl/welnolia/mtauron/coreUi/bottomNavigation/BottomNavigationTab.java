/*
 * Defines four bottom navigation tabs in fixed order; getEntries returns one EnumEntries list
 * built once from values().
 */
package pl.welnolia.mtauron.coreUi.bottomNavigation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BottomNavigationTab {
    MENU,
    PAYMENTS,
    INVOICES,
    COUNTER;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
