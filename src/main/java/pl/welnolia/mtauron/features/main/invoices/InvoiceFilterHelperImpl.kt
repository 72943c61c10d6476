/*
 * Narrows an invoice list to the selected contract type, then orders it by payment date or issue
 * date, newest or oldest first, and returns an immutable list; a null list gives an empty one.
 */
package pl.welnolia.mtauron.features.main.invoices

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.main.invoices.model.Invoice
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort

class InvoiceFilterHelperImpl : InvoiceFilterHelper {
    override fun filter(invoices: ImmutableList<Invoice>?, filters: InvoiceFilterModel): ImmutableList<Invoice> {
        if (invoices == null) {
            return persistentListOf()
        }

        // With no type selected, the input passes through unchanged; e.g. three invoices with one
        // of the selected type leave a one-item list to sort.
        val filteredByType = filters.selectedSourceType?.let { contractType ->
            invoices.filter { it.contractType == contractType }.toImmutableList()
        } ?: invoices

        // The sortedBy variants are stable, so invoices with equal dates keep their prior relative
        // order; a null sort keeps the filtered order.
        return when (filters.selectedSortDate) {
            InvoiceDateSort.PAYMENTS_FROM_NEWEST -> {
                filteredByType.sortedByDescending { it.payment.paymentDate }
            }

            InvoiceDateSort.PAYMENTS_FROM_OLDEST -> {
                filteredByType.sortedBy { it.payment.paymentDate }
            }

            InvoiceDateSort.CREATION_FROM_NEWEST -> {
                filteredByType.sortedByDescending { it.dateOfIssue }
            }

            InvoiceDateSort.CREATION_FROM_OLDEST -> {
                filteredByType.sortedBy { it.dateOfIssue }
            }

            null -> filteredByType
        }.toImmutableList()
    }
}
