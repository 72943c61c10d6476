package pl.welnolia.mtauron.features.main.invoices.model

import conversions.immutable
import lists.ContractList
import persistent.ContractLists
import pl.welnolia.mtauron.domain.model.PaymentModel
import pl.welnolia.mtauron.domain.model.PaymentStatus

/**
 * A null or empty list gives ContractLists.EMPTY. Only checked, unpaid payments are kept, and the
 * invoice's customer number wins when present.
 */
fun ContractList<Invoice>?.getPaymentsForAutoPay(): ContractList<PaymentModel> {
    return this?.takeIf { it.isNotEmpty() }?.map {
            it.payment.copy(customerNumber = it.customerIdNumbers.customerNumber ?: it.payment.customerNumber)
        }?.filter { it.checked && it.status == PaymentStatus.NOT_PAID }?.immutable() ?: ContractLists.EMPTY
}
