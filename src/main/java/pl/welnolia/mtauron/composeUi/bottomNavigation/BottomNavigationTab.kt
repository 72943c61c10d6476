/*
 * Identifies the four bottom bar tabs that onItemClick reports.
 */
package pl.welnolia.mtauron.composeUi.bottomNavigation

enum class BottomNavigationTab {
    MENU,
    PAYMENTS,
    INVOICES,
    COUNTER
}
