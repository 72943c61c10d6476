package pl.welnolia.mtauron.features.dashboard.invoices.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * A null or empty list gives an empty result.
 */
fun ImmutableList<Invoice>?.getPaymentsForAutoPay(): ImmutableList<PaymentModel> =
    if (this.isNullOrEmpty()) {
        persistentListOf()
    } else {
        // accountId falls back to the payment's own customer number; only checked, unpaid payments
        // are kept.
        this
            .map { invoice ->
                invoice.payment.copy(accountId = invoice.customerIdNumbers.customerNumber ?: invoice.payment.customerNumber)
            }.filter { payment -> payment.checked && payment.status == PaymentStatus.NOT_PAID }
            .toImmutableList()
    }
