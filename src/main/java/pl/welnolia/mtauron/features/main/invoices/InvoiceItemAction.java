/*
 * Adapts InvoicesScreenKt.invoiceKey to a one-argument Function1 by casting the argument to
 * Invoice.
 */
package pl.welnolia.mtauron.features.main.invoices;

import functions.Function1;

import pl.welnolia.mtauron.features.main.invoices.model.Invoice;

public final class InvoiceItemAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return InvoicesScreenKt.invoiceKey((Invoice) obj);
    }
}
