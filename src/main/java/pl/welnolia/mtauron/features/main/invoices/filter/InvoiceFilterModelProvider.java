/*
 * Supplies InvoiceFilterModel options on demand: kind 0 returns provideSortDate, and any other
 * kind returns provideSourceType.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import functions.ResourceSupplier;

public final class InvoiceFilterModelProvider implements ResourceSupplier {
    public final int kind;

    public InvoiceFilterModelProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InvoiceFilterModel.provideSortDate();
            default:
                return InvoiceFilterModel.provideSourceType();
        }
    }
}
