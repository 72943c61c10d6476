/*
 * Forwards a c_2 scope, a composer and a boxed Integer to emptyListItemContent, unboxing the last.
 * It captures no state, so a single instance can serve every call.
 */
package pl.welnolia.mtauron.features.main.archival;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.l_2;

import kotlin.jvm.functions.Function3;

public final class ArchivalInvoicesLazyItemInvoker implements Function3 {
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$ArchivalInvoicesScreenKt.emptyListItemContent((c_2) scope, (l_2) composer, ((Integer) changed).intValue());
    }
}
