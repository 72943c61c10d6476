/*
 * Wraps one of six archival-filter reducers as a Function1 over a c_2 receiver, capturing the view
 * model and a filter model at construction. The kind picks the reducer: 0 goes to
 * removeAllFilters, 1 to removeCustomerNumberFilter, 2 to removeDateFilter, 3 to
 * removeDocumentNumberFilter and 4 to removeDocumentTypeFilter. Any other value goes to
 * updateFilters. Every branch casts the receiver the same way and passes the captured view model
 * and filter on unchanged, so only the target reducer differs between kinds.
 */
package pl.welnolia.mtauron.features.main.archival;

import kotlin.jvm.functions.Function1;

import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel;

public final class ArchivalInvoicesFilterInvoker implements Function1 {
    public final ArchivalInvoicesFilterModel $filter;
    public final int $kind;
    public final ArchivalInvoicesViewModel $viewModel;

    /**
     * Argument order differs from field order. Kind must be 0 to 4 to reach a removal reducer;
     * otherwise updateFilters runs.
     */
    public ArchivalInvoicesFilterInvoker(ArchivalInvoicesViewModel viewModel, ArchivalInvoicesFilterModel filter, int kind) {
        this.$kind = kind;
        this.$viewModel = viewModel;
        this.$filter = filter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object receiver) {
        switch (this.$kind) {
            case 0:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$removeAllFilters$1.reduce(this.$viewModel, filter, context);
                }
            case 1:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$removeCustomerNumberFilter$1.reduce(this.$viewModel, filter, context);
                }
            case 2:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$removeDateFilter$1.reduce(this.$viewModel, filter, context);
                }
            case 3:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$removeDocumentNumberFilter$1.reduce(this.$viewModel, filter, context);
                }
            case 4:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$removeDocumentTypeFilter$1.reduce(this.$viewModel, filter, context);
                }
            // Any kind outside 0 to 4, negatives included, lands here and calls updateFilters
            // rather than throwing.
            default:
                {
                    ArchivalInvoicesFilterModel filter = this.$filter;
                    org.orbitmvi.orbit.syntax.c_2 context = (org.orbitmvi.orbit.syntax.c_2) receiver;
                    return ArchivalInvoicesViewModel$updateFilters$1.reduce(this.$viewModel, filter, context);
                }
        }
    }
}
