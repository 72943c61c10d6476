/*
 * Holds no captured state, so its behaviour depends only on kind. Kind 0 runs the pay reducer with
 * (c_2, Async), and every other kind renders staticContent with (l_2, Integer).
 */
package pl.welnolia.mtauron.features.main.invoices;

import androidx.compose.runtime.l_2;

import org.orbitmvi.orbit.syntax.c_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class PayInvoicesAction implements ActionFactory {
    public final int kind;

    public PayInvoicesAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return InvoicesViewModel$pay$1.reduce((c_2) obj, (Async) obj2);
            default:
                return ComposableSingletons$InvoicesScreenKt.staticContent((l_2) obj, (Integer) obj2);
        }
    }
}
