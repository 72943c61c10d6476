/*
 * Applies an InvoiceFilterModel to an invoice list in two stages. First it keeps only invoices
 * whose contractType equals the selected source type. Then it sorts by payment date or issue date,
 * newest or oldest first. Each stage is skipped when its filter field is null, and each stage
 * builds a new AgreementList from the previous one.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import listutils.toAgreementList

import lists.AgreementList

import listimpl.EmptyAgreementList

import pl.welnolia.mtauron.features.dashboard.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.Invoice
import pl.welnolia.mtauron.features.dashboard.invoices.model.InvoiceDateSort

class InvoiceFilterHelperImpl : InvoiceFilterHelper {

    override fun filter(
        invoices: AgreementList<Invoice>?,
        filters: InvoiceFilterModel
    ): AgreementList<Invoice> {
        // A null input gives the shared empty list instead of throwing.
        if (invoices == null) return EmptyAgreementList.EMPTY
        var currentInvoices: AgreementList<Invoice> = invoices
        if (filters.selectedSourceType != null) {
            currentInvoices = currentInvoices.filter {
                it.contractType == filters.selectedSourceType
            }.toAgreementList()
        }
        // Sorting runs after filtering, so only matching invoices are ordered. sortedBy and
        // sortedByDescending are stable, so invoices with equal dates keep their filtered order.
        if (filters.selectedSortDate != null) {
            when (filters.selectedSortDate) {
                InvoiceDateSort.PAYMENTS_FROM_NEWEST -> currentInvoices =
                    currentInvoices.sortedByDescending { it.payment.paymentDate }
                        .toAgreementList()

                InvoiceDateSort.PAYMENTS_FROM_OLDEST -> currentInvoices =
                    currentInvoices.sortedBy { it.payment.paymentDate }
                        .toAgreementList()

                InvoiceDateSort.CREATION_FROM_NEWEST -> currentInvoices =
                    currentInvoices.sortedByDescending { it.dateOfIssue }.toAgreementList()

                InvoiceDateSort.CREATION_FROM_OLDEST -> currentInvoices =
                    currentInvoices.sortedBy { it.dateOfIssue }.toAgreementList()
            }
        }
        return currentInvoices
    }
}
