package pl.welnolia.mtauron.features.main.archival.components;

import kotlinx.collections.immutable.ImmutableList;

import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel;
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel;

public interface ArchivalInvoiceFilterHelper {
    /**
     * Filters the given archival invoices by the filter model and returns the resulting list.
     */
    ImmutableList<InvoiceArchiveModel> filter(ImmutableList<InvoiceArchiveModel> archivalInvoices, ArchivalInvoicesFilterModel filter);
}
