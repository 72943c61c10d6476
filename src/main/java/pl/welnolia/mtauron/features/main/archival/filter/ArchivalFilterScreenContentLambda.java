/*
 * Bridges a two-argument invoke to the archival filter app bar content by casting its arguments to
 * Composer and Integer.
 */
package pl.welnolia.mtauron.features.main.archival.filter;

import androidx.compose.runtime.Composer;

import j7.e_2;

public final class ArchivalFilterScreenContentLambda implements e_2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$ArchivalInvoiceFilterScreenKt.archivalFilterAppBarContent((Composer) composer, (Integer) changed);
    }
}
