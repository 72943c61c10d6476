/*
 * Re-invokes one of two composable functions with captured arguments: invoke passes the stored
 * enabled flag, two actions and index, plus the composer and changed value it receives, to the
 * filter buttons function for kind 0 and to the results header function for any other kind.
 */
package app.filter.ui;

import androidx.compose.runtime.l_2;

import pl.welnolia.mtauron.coreUi.filter.FilterButtonsKt;
import pl.welnolia.mtauron.coreUi.filter.results.FilterResultsHeaderKt;

public final class FilterComposableLambda implements functions.ActionFactory {
    public final boolean enabled;
    public final functions.ResourceSupplier firstAction;
    public final functions.ResourceSupplier secondAction;
    public final int index;
    public final int kind;

    public FilterComposableLambda(boolean enabled, functions.ResourceSupplier firstAction, functions.ResourceSupplier secondAction, int index, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // kind selects which composable this lambda restarts
        switch (this.kind) {
            case 0:
                // composer must be an l_2 and changed an Integer, or the casts throw; a null
                // changed throws NullPointerException on unboxing.
                return FilterButtonsKt.invokeFilterButtons(this.enabled, this.firstAction, this.secondAction, this.index, (l_2) composer, ((Integer) changed).intValue());
            default:
                return FilterResultsHeaderKt.filterResultsHeaderContent(this.enabled, this.firstAction, this.secondAction, this.index, (l_2) composer, ((Integer) changed).intValue());
        }
    }
}
