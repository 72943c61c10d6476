/*
 * Routes a two-argument call by kind, pairing it with a receiver whose type depends on that kind.
 * Kind 0 runs the getInvoices reducer with an InvoicesViewModel, kind 1 draws the top bar with a
 * d0, and any other kind draws the reload-error item with an ActionFactory.
 */
package pl.welnolia.mtauron.features.main.invoices;

import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import org.orbitmvi.orbit.syntax.c_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class InvoicesDispatcher implements ActionFactory {
    public final int kind;
    /**
     * The receiver is cast in invoke, so it must match kind, or invoke throws ClassCastException.
     */
    public final Object receiver;

    public InvoicesDispatcher(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return InvoicesViewModel$getInvoices$1.reduce((InvoicesViewModel) this.receiver, (c_2) obj, (Async) obj2);
            case 1:
                return InvoicesScreenKt.invoicesTopBar((d0) this.receiver, (l_2) obj, (Integer) obj2);
            default:
                return InvoicesScreenKt.reloadErrorItem((ActionFactory) this.receiver, (l_2) obj, (Integer) obj2);
        }
    }
}
