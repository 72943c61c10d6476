/*
 * Narrows a payment archive list by the optional criteria in a filter model, then sorts it by
 * payment date. Each non-null criterion filters the result of the one before it, so all set
 * criteria must match together.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentListSortOrder

class PaymentListFilterHelperImpl : PaymentListFilterHelper {
  override fun filter(
    filters: PaymentFilterModel,
    payments: ImmutableList<PaymentArchiveModel>?,
  ): ImmutableList<PaymentArchiveModel>? {
    // A null list is passed through as null rather than turned into an empty list. An empty list
    // comes back empty.
    if (payments == null) {
      return null
    }
    var filteredPayments = payments.toList()

    filters.customerNumber?.let { customerNumber ->
      filteredPayments = filteredPayments.filter { it.customerNumber == customerNumber }
    }

    filters.paymentType?.let { paymentType ->
      filteredPayments = filteredPayments.filter { it.type == paymentType }
    }

    filters.paymentDate?.let { paymentDate ->
      filteredPayments = filteredPayments.filter {
        // Both ends of the date range are inclusive, so a payment dated exactly on from or on to
        // is kept.
        it.paymentDate <= paymentDate.to && it.paymentDate >= paymentDate.from
      }
    }

    // The lower and upper amount bounds are applied separately and both are inclusive, so either
    // one can be set alone. With from 100 and to 50, no payment passes.
    filters.amount?.from?.let { amount ->
      filteredPayments = filteredPayments.filter {
        it.value >= amount
      }
    }

    filters.amount?.to?.let { amount ->
      filteredPayments = filteredPayments.filter {
        it.value <= amount
      }
    }

    // Sorting runs after filtering whatever filters are set, so the order always follows
    // sortDateType. sortedBy is stable, so payments with equal dates keep their relative order.
    filteredPayments = when (filters.sortDateType) {
      PaymentListSortOrder.PAYMENT_DATE_ASCENDING -> filteredPayments.sortedBy {
        it.paymentDate
      }

      PaymentListSortOrder.PAYMENT_DATE_DESCENDING -> filteredPayments.sortedByDescending {
        it.paymentDate
      }
    }
    return filteredPayments.toImmutableList()
  }
}
