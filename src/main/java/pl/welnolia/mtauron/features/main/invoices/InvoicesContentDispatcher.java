/*
 * Dispatches a three-argument composable call on kind, casting the arguments to c_2, l_2 and
 * Integer. Kind 0 renders invoicesToPayItemContent, and every other kind value falls through to
 * noFilteredInvoicesItemContent.
 */
package pl.welnolia.mtauron.features.main.invoices;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

public final class InvoicesContentDispatcher implements ComposableFunction3 {
    public final int kind;

    public InvoicesContentDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // An unrecognized kind is not rejected and is treated like the no-filtered-invoices case.
        switch (this.kind) {
            case 0:
                return ComposableSingletons$InvoicesScreenKt.invoicesToPayItemContent((c_2) obj, (l_2) obj2, (Integer) obj3);
            default:
                return ComposableSingletons$InvoicesScreenKt.noFilteredInvoicesItemContent((c_2) obj, (l_2) obj2, (Integer) obj3);
        }
    }
}
