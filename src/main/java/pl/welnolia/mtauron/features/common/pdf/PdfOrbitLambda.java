/*
 * Dispatches a two-argument call on $r8$classId. For 0 it passes both arguments, cast to the
 * syntax type and Async, to invokeSuspend$copyWithAsync; for any other value it renders the
 * loading content from a composer and an Integer.
 */
package pl.welnolia.mtauron.features.common.pdf;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class PdfOrbitLambda implements ActionFactory {
    public final int $r8$classId;

    public PdfOrbitLambda(int i) {
        this.$r8$classId = i;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        switch (this.$r8$classId) {
            case 0:
                return PdfViewModel$getPdf$1.invokeSuspend$copyWithAsync((org.orbitmvi.orbit.syntax.c_2) first, (Async) second);
            default:
                return ComposableSingletons$PdfScreenKt.invokeLoadingContent((l_2) first, ((Integer) second).intValue());
        }
    }
}
