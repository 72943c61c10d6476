/*
 * Holds what the payment filter screen shows when filters are applied: a sort order, then for each
 * of customer number, creation date, payment value and payment type a selected flag with its
 * entered values as text; only the payment type value may be null.
 */
package pl.welnolia.mtauron.ui.paymentArchive.filter

import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order

class PaymentArchiveFilterViewSnapShot(
        val sortingOrder: Order,
        val isCustomerNumberSelected: Boolean,
        val customerNumber: String,
        val isDateCreationSelected: Boolean,
        val startDateValue: String,
        val endDateValue: String,
        val isPaymentValueSelected: Boolean,
        val paymentValueStart: String,
        val paymentValueEnd: String,
        val isPaymentTypeSelected: Boolean,
        val paymentTypeValue: String?,
)
