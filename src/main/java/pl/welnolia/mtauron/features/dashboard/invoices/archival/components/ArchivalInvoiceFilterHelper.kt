/*
 * Declares how a list of archival invoices is narrowed and sorted by a filter model.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.components

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveModel

interface ArchivalInvoiceFilterHelper {
    /**
     * Nullable in and out: a null list gives null back.
     */
    fun filter(allInvoices: ImmutableList<InvoiceArchiveModel>?, filters: ArchivalInvoicesFilterModel): ImmutableList<InvoiceArchiveModel>?
}
