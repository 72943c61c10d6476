/*
 * Forwards the orbit syntax object to the clearAll reducer of InvoicesFilterViewModel.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import functions.Function1;

public final class ClearAllFiltersAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return InvoicesFilterViewModel$clearAll$1.reduce((org.orbitmvi.orbit.syntax.c_2) obj);
    }
}
