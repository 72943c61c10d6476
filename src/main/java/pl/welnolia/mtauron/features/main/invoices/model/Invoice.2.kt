package pl.welnolia.mtauron.features.main.invoices.model

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * A null or empty list gives an empty list. Only checked, unpaid payments are kept, and the
 * invoice's customer number wins when present.
 */
fun ImmutableList<Invoice>?.getPaymentsForAutoPay(): ImmutableList<PaymentModel> {
    return this?.takeIf { it.isNotEmpty() }?.map {
            it.payment.copy(customerNumber = it.customerIdNumbers.customerNumber ?: it.payment.customerNumber)
        }?.filter { it.checked && it.status == PaymentStatus.NOT_PAID }?.toImmutableList() ?: persistentListOf()

}
