/*
 * Selects among three two-argument functions by kind. Kind 0 feeds a c_2 and an Async to the
 * getArchivalInvoices reducer. Kind 1 renders the app bar, and any other value renders nested
 * loading, both with a composer and an Integer change mask unboxed via intValue.
 */
package pl.welnolia.mtauron.features.main.archival;

import androidx.compose.runtime.l_2;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ArchivalInvoicesLambdaInvoker implements Function2 {
    public final int kind;

    public ArchivalInvoicesLambdaInvoker(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ArchivalInvoicesViewModel$getArchivalInvoices$1.reduce((c_2) first, (Async) second);
            case 1:
                return ComposableSingletons$ArchivalInvoicesScreenKt.appBarContent((l_2) first, ((Integer) second).intValue());
            default:
                return ComposableSingletons$ArchivalInvoicesScreenKt.nestedLoadingContent((l_2) first, ((Integer) second).intValue());
        }
    }
}
