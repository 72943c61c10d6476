/*
 * Selects one of four InvoicesViewModel reducers by kind. Each reducer receives the same captured
 * filter model and view model, plus the orbit syntax object passed to invoke. Kind 0 removes all
 * filters, kind 1 removes the sort date, kind 2 removes the source type, and every other value
 * updates the filters.
 */
package pl.welnolia.mtauron.features.main.invoices;

import functions.Function1;

import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel;

public final class InvoicesFilterAction implements Function1 {
    public final int kind;
    public final InvoiceFilterModel filterModel;
    public final InvoicesViewModel viewModel;

    /**
     * kind comes last among the constructor arguments but is stored first, so check the argument
     * order when building one.
     */
    public InvoicesFilterAction(InvoiceFilterModel invoiceFilterModel, InvoicesViewModel invoicesViewModel, int i) {
        this.kind = i;
        this.filterModel = invoiceFilterModel;
        this.viewModel = invoicesViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InvoicesViewModel$removeAllFilters$1.reduce(this.filterModel, this.viewModel, (org.orbitmvi.orbit.syntax.c_2) obj);
            case 1:
                return InvoicesViewModel$removeSelectedSortDate$1.reduce(this.filterModel, this.viewModel, (org.orbitmvi.orbit.syntax.c_2) obj);
            case 2:
                return InvoicesViewModel$removeSelectedSourceType$1.reduce(this.filterModel, this.viewModel, (org.orbitmvi.orbit.syntax.c_2) obj);
            // Any kind above 2 reaches this branch.
            default:
                return InvoicesViewModel$updateFilters$1.reduce(this.filterModel, this.viewModel, (org.orbitmvi.orbit.syntax.c_2) obj);
        }
    }
}
