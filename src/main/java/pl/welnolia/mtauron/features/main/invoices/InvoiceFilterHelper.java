package pl.welnolia.mtauron.features.main.invoices;

import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel;

import data.ContractList;

/**
 * Applies an invoice filter model to a contract list and returns the resulting ContractList.
 */
public interface InvoiceFilterHelper {
    ContractList filter(ContractList contractList, InvoiceFilterModel invoiceFilterModel);
}
