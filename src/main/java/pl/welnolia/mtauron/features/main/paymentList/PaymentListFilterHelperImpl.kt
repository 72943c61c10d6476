/*
 * Narrows a payment archive list by the optional criteria in a PaymentFilterModel, then sorts it
 * by payment date. Each criterion is a run step that either filters the list or returns it
 * unchanged when the criterion is null, so an all-null filter only sorts. A null input list gives
 * null, and an empty list gives an empty list.
 */
package pl.welnolia.mtauron.features.main.paymentList

import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentListSortOrder

import kotlinx.collections.immutable.toImmutableList

import kotlinx.collections.immutable.ImmutableList

class PaymentListFilterHelperImpl : PaymentListFilterHelper {
    override fun filter(
        filters: PaymentFilterModel,
        paymentList: ImmutableList<PaymentArchiveModel>?
    ): ImmutableList<PaymentArchiveModel>? =
        paymentList?.toList()
            ?.let { payments ->
                payments
                    .run {
                        // A null customer number keeps payments for every customer; otherwise only
                        // exact matches stay.
                        if (filters.customerNumber != null) {
                            filter { payment -> payment.customerNumber == filters.customerNumber }
                        } else {
                            this
                        }
                    }
                    .run {
                        if (filters.paymentType != null) {
                            filter { payment -> payment.type == filters.paymentType }
                        } else {
                            this
                        }
                    }
                    .run {
                        // Both date bounds are inclusive, so a payment dated exactly on from or to
                        // is kept.
                        filters.paymentDate?.let { dateBox ->
                            filter { payment ->
                                payment.paymentDate <= dateBox.to &&
                                    payment.paymentDate >= dateBox.from
                            }
                        } ?: this
                    }
                    .run {
                        // The two amount bounds are checked separately, so either one may be set
                        // alone. A value equal to a bound passes.
                        filters.amount?.from?.let { from ->
                            filter { payment -> payment.value >= from }
                        } ?: this
                    }.run {
                        filters.amount?.to?.let { to ->
                            filter { payment -> payment.value <= to }
                        } ?: this
                    }
                    .run {
                        // Used as an expression, this when must cover every sort order.
                        when (filters.sortDateType) {
                            PaymentListSortOrder.PAYMENT_DATE_DESCENDING -> {
                                // Swapping the arguments gives newest first; sortedWith is stable,
                                // so payments with equal dates keep their filtered order.
                                sortedWith { payment1, payment2 ->
                                    payment2.paymentDate.compareTo(payment1.paymentDate)
                                }
                            }

                            PaymentListSortOrder.PAYMENT_DATE_ASCENDING -> {
                                sortedWith { payment1, payment2 ->
                                    payment1.paymentDate.compareTo(payment2.paymentDate)
                                }
                            }
                        }
                    }.let { sorted -> sorted.toImmutableList() }
            }
}
