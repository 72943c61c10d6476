/*
 * Narrows archival invoices by each filter that is set, then sorts them by issue date. Each set
 * filter runs on the result of the previous one, so they combine as AND. A null filter leaves the
 * list unchanged.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.components

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveDateSort
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveModel

class ArchivalInvoiceFilterHelperImpl : ArchivalInvoiceFilterHelper {
    override fun filter(
        allInvoices: ImmutableList<InvoiceArchiveModel>?,
        filters: ArchivalInvoicesFilterModel,
    ): ImmutableList<InvoiceArchiveModel>? {
        if (allInvoices == null) return null
        var allInvoices: ImmutableList<InvoiceArchiveModel> = allInvoices
        filters.dateOfIssue?.let {
            allInvoices =
                allInvoices.filter {
                    // Invoices with no issue date always pass the date filter.
                    if (it.dateOfIssue != null) {
                        // Both bounds are inclusive, so a date equal to from or to is kept.
                        return@filter it.dateOfIssue <= filters.dateOfIssue.to && it.dateOfIssue >= filters.dateOfIssue.from
                    } else {
                        true
                    }
                }.toImmutableList()
        }
        filters.customerNumber?.let {
            allInvoices = allInvoices.filter { it.customerNumber == filters.customerNumber }.toImmutableList()
        }
        filters.documentType?.let {
            allInvoices = allInvoices.filter { it.documentKind == filters.documentType }.toImmutableList()
        }
        filters.documentNumber?.let {
            // Substring match, case-sensitive; invoices without a document number are dropped.
            allInvoices = allInvoices.filter { it.documentNumber?.contains(filters.documentNumber) == true }.toImmutableList()
        }
        // Null issue dates sort first ascending and last descending, because sortedBy ranks null
        // below any value.
        val newList =
            when (filters.sortType) {
                InvoiceArchiveDateSort.CREATION_FROM_DESCENDING -> {
                    allInvoices.sortedByDescending { it.dateOfIssue }
                }

                InvoiceArchiveDateSort.CREATION_FROM_ASCENDING -> {
                    allInvoices.sortedBy { it.dateOfIssue }
                }
            }
        return newList.toImmutableList()
    }
}
