package pl.welnolia.mtauron.features.main.archival.components

import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel
import s4.l_2
import v7.b_2

class ArchivalInvoiceFilterHelperImpl : ArchivalInvoiceFilterHelper {

    override fun filter(
        invoices: b_2<InvoiceArchiveModel>?,
        filters: ArchivalInvoicesFilterModel
    ): b_2<InvoiceArchiveModel>? {
        // A null list stays null rather than becoming empty.
        invoices ?: return null
        var tmp: b_2<InvoiceArchiveModel> = invoices

        if (filters.dateOfIssue != null) {
            // Invoices without an issue date are always kept
            tmp = l_2.D(tmp.filter {
                if (it.dateOfIssue != null) {
                    // Both bounds are inclusive, so an invoice dated exactly on from or to is
                    // kept.
                    return@filter !(it.dateOfIssue > filters.dateOfIssue!!.to || it.dateOfIssue < filters.dateOfIssue!!.from)
                }
                true
            })
        }

        if (filters.customerNumber != null) {
            tmp = l_2.D(tmp.filter {
                it.customerNumber == filters.customerNumber
            })
        }

        if (filters.documentType != null) {
            tmp = l_2.D(tmp.filter {
                it.documentKind == filters.documentType
            })
        }

        if (filters.documentNumber != null) {
            tmp = l_2.D(tmp.filter {
                // Case-insensitive substring match; invoices with no description are dropped.
                it.documentNumberDescription?.contains(
                    other = filters.documentNumber!!,
                    ignoreCase = true
                ) == true
            })
        }

        // Every active filter must match. Ascending order puts null dates first; descending puts
        // them last.
        return when (filters.sortType) {
            InvoiceArchiveDateSort.CREATION_FROM_ASCENDING -> l_2.D(tmp.sortedBy { t ->
                t.dateOfIssue
            })

            InvoiceArchiveDateSort.CREATION_FROM_DESCENDING -> l_2.D(tmp.sortedByDescending { t ->
                t.dateOfIssue
            })
        }
    }

}
