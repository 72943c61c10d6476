package pl.welnolia.mtauron.features.main.archival.components;

import collections.ContractList;

import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel;

public interface ArchivalInvoiceFilterHelper {
    /**
     * Filters the given archival invoices by the filter model and returns a ContractList.
     */
    ContractList filter(ContractList archivalInvoices, ArchivalInvoicesFilterModel filter);
}
