/*
 * Adapts appBarContent to ActionFactory by casting the two arguments to l_2 and Integer.
 */
package pl.welnolia.mtauron.features.main.invoices.filter;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

public final class InvoicesFilterScreenLambda implements ActionFactory {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$InvoicesFilterScreenKt.appBarContent((l_2) obj, (Integer) obj2);
    }
}
