/*
 * Index of each navigation bar tab: menu, contracts, invoice and counter.
 */
package pl.welnolia.mtauron.app

object NavigationBarConfig {
    const val NAVIGATION_BAR_POSITION_MENU = 0
    const val NAVIGATION_BAR_POSITION_CONTRACTS = 1
    const val NAVIGATION_BAR_POSITION_INVOICE = 2
    const val NAVIGATION_BAR_POSITION_COUNTER = 3
}
