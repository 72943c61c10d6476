/*
 * Narrows a list of archive invoices by the optional criteria in a filter model, then orders it by
 * issue date. Each criterion applies only when set, and each pass builds a new immutable list, so
 * set criteria combine with AND. A null input yields null, not an empty list.
 */
package pl.welnolia.mtauron.features.main.archival.components

import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

class ArchivalInvoiceFilterHelperImpl : ArchivalInvoiceFilterHelper {

    override fun filter(
        invoices: ImmutableList<InvoiceArchiveModel>?,
        filters: ArchivalInvoicesFilterModel
    ): ImmutableList<InvoiceArchiveModel>? {
        invoices ?: return null
        var filtered: ImmutableList<InvoiceArchiveModel> = invoices

        if (filters.dateOfIssue != null) {
            // Invoices without an issue date are always kept
            filtered = filtered.filter {
                if (it.dateOfIssue != null) {
                    // Both bounds are inclusive: with from=1 and to=10, issue dates 1 and 10 pass,
                    // and only dates strictly outside the range are dropped.
                    return@filter !(it.dateOfIssue > filters.dateOfIssue.to || it.dateOfIssue < filters.dateOfIssue.from)
                }
                true
            }.toImmutableList()
        }

        if (filters.customerNumber != null) {
            filtered = filtered.filter {
                it.customerNumber == filters.customerNumber
            }.toImmutableList()
        }

        if (filters.documentType != null) {
            filtered = filtered.filter {
                it.documentKind == filters.documentType
            }.toImmutableList()
        }

        if (filters.documentNumber != null) {
            filtered = filtered.filter {
                // This is a case-insensitive substring match, and an invoice with no number
                // description is dropped whenever this filter is set.
                it.documentNumberDescription?.contains(
                    other = filters.documentNumber,
                    ignoreCase = true
                ) == true
            }.toImmutableList()
        }

        // The when expression must cover every sort value, so a new value needs a branch here.
        // Null issue dates sort first ascending and last descending.
        return when (filters.sortType) {
            InvoiceArchiveDateSort.CREATION_FROM_ASCENDING -> filtered.sortedBy { invoice ->
                invoice.dateOfIssue
            }.toImmutableList()

            InvoiceArchiveDateSort.CREATION_FROM_DESCENDING -> filtered.sortedByDescending { invoice ->
                invoice.dateOfIssue
            }.toImmutableList()
        }
    }

}
