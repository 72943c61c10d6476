package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model

import pl.welnolia.mtauron.R

/**
 * Sort orders are parcelled by name, so renaming a constant breaks valueOf on read.
 */
enum class PaymentListSortOrder(val resId: Int) {
    PAYMENT_DATE_DESCENDING(R.string.paymentDateDescending),
    PAYMENT_DATE_ASCENDING(R.string.paymentDateAscending);
}
