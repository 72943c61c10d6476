/*
 * A stateless action whose invoke casts its one argument and hands it to the reset-filters
 * reducer.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import j7.c_2;

public final class ResetFiltersAction implements c_2 {
    @Override
    public final Object invoke(Object reduce) {
        return ArchivalInvoiceFilterViewModel$resetFilters$1.reduceResetFilters((org.orbitmvi.orbit.syntax.c_2) reduce);
    }
}
