package pl.welnolia.mtauron.coreUi.bottomNavigation;

import kotlin.enums.a_2;

public enum BottomNavigationTab {
    MENU,
    PAYMENTS,
    INVOICES,
    COUNTER;

    /**
     * Built once from values(), so the entries follow the declaration order of the constants.
     */
    private static final b7.a_2 $ENTRIES = a_2.a(values());

    public static b7.a_2 getEntries() {
        return $ENTRIES;
    }
}
