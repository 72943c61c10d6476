/*
 * Draws one of the filter screen's two radio groups from captured options, a view model and a Q0_2
 * filter state. Kind 0 draws the sort-date group, and any other kind draws the source-type group.
 * invoke casts its first two arguments to t_2 and l_2.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

import java.util.List;

public final class InvoicesFilterContentLambda implements ComposableFunction3 {
    public final int kind;
    public final List options;
    public final Q0_2 filterState;
    public final InvoicesFilterViewModel viewModel;

    /**
     * The constructor takes the view model before the state, and kind last, while the fields are
     * declared in a different order.
     */
    public InvoicesFilterContentLambda(List list, InvoicesFilterViewModel invoicesFilterViewModel, Q0_2 q0State, int i) {
        this.kind = i;
        this.options = list;
        this.viewModel = invoicesFilterViewModel;
        this.filterState = q0State;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                // intValue unboxes the third argument, so a null there throws NullPointerException
                // before any drawing starts.
                return InvoicesFilterScreenKt.sortDateRadioGroup(this.options, this.viewModel, this.filterState, (t_2) obj, (l_2) obj2, ((Integer) obj3).intValue());
            default:
                return InvoicesFilterScreenKt.sourceTypeRadioGroup(this.options, this.viewModel, this.filterState, (t_2) obj, (l_2) obj2, ((Integer) obj3).intValue());
        }
    }
}
