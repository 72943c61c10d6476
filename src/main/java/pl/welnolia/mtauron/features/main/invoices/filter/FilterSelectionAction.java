/*
 * Applies one enum choice to the filter state: kind 0 sets the invoice date sort, and any other
 * kind sets the source type.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.domain.model.ContractType;
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort;

public final class FilterSelectionAction implements Function1 {
    public final int kind;
    /**
     * The field is typed only as Enum, so it must be an InvoiceDateSort when kind is 0 and a
     * ContractType otherwise, or invoke throws ClassCastException.
     */
    public final Enum selection;

    public FilterSelectionAction(Enum enumValue, int i) {
        this.kind = i;
        this.selection = enumValue;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InvoicesFilterViewModel$setInvoiceDateSort$1.reduce((InvoiceDateSort) this.selection, (c_2) obj);
            default:
                return InvoicesFilterViewModel$setInvoiceSourceType$1.reduce((ContractType) this.selection, (c_2) obj);
        }
    }
}
