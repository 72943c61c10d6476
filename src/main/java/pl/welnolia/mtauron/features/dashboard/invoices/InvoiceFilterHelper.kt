/*
 * Contract for narrowing and ordering a possibly null invoice list by an InvoiceFilterModel,
 * returning a non-null list.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import lists.AgreementList

import pl.welnolia.mtauron.features.dashboard.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.Invoice

interface InvoiceFilterHelper {
    fun filter(invoices: AgreementList<Invoice>?, filters: InvoiceFilterModel): AgreementList<Invoice>
}
