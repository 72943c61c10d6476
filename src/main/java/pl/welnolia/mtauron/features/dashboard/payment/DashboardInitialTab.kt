/*
 * Three dashboard tabs, any of which can be named as the one shown first.
 */
package pl.welnolia.mtauron.features.dashboard.payment

enum class DashboardInitialTab {
    PAYMENTS,
    INVOICES,
    COUNTER,
}
