package pl.welnolia.mtauron.features.main.invoices;

import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel;

import pl.welnolia.mtauron.features.main.invoices.model.Invoice;

import kotlinx.collections.immutable.ImmutableList;

/**
 * Applies an invoice filter model to a list of invoices and returns the resulting list.
 */
public interface InvoiceFilterHelper {
    ImmutableList<Invoice> filter(ImmutableList<Invoice> invoices, InvoiceFilterModel filters);
}
