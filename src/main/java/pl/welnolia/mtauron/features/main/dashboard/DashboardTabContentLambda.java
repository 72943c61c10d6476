/*
 * Forwards a captured screen and index, together with the Composer and change flags from invoke,
 * to a static content method of CounterTab, InvoiceTab, PaymentTab or DashboardScreen, and returns
 * that method's result.
 */
package pl.welnolia.mtauron.features.main.dashboard;

import androidx.compose.runtime.Composer;

import pl.welnolia.mtauron.core.voyager.UniqueScreen;

// kind selects which screen's content is recomposed
public final class DashboardTabContentLambda implements j7.e_2 {
    public final int kind;
    /**
     * Stored as UniqueScreen and cast according to kind. The caller must supply a CounterTab for
     * kind 0, an InvoiceTab for 1, a PaymentTab for 2 and a DashboardScreen otherwise, or invoke
     * throws ClassCastException.
     */
    public final UniqueScreen screen;
    /**
     * Passed unchanged as the second argument of whichever content method is chosen.
     */
    public final int index;

    public DashboardTabContentLambda(UniqueScreen uniqueScreen, int index, int kind) {
        this.kind = kind;
        this.screen = uniqueScreen;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return CounterTab.recomposeContent(((CounterTab) this.screen), this.index, composer, changed);
            }
            case 1: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return InvoiceTab.recomposeContent(((InvoiceTab) this.screen), this.index, composer, changed);
            }
            case 2: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return PaymentTab.invokeContentLambda(((PaymentTab) this.screen), this.index, composer, changed);
            }
            default: {
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                return DashboardScreen.recomposeContent(((DashboardScreen) this.screen), this.index, composer, changed);
            }
        }
    }
}
