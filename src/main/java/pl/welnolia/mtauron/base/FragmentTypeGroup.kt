/*
 * Groups BaseFragment assigns fragments to; MENU_GROUP is the fallback.
 */
package pl.welnolia.mtauron.base

enum class FragmentTypeGroup {
    COUNTER_GROUP,
    CONTRACT_GROUP,
    MENU_GROUP,
    INVOICE_GROUP
}
