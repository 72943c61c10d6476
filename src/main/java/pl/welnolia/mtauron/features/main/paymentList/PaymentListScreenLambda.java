/*
 * Three-argument composable callback that casts its arguments to a lazy item scope, a composer and
 * a boxed Integer, then forwards them to itemContent.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import functions.ComposableFunction3;

public final class PaymentListScreenLambda implements ComposableFunction3 {
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        return ComposableSingletons$PaymentListScreenKt.itemContent((LazyItemScope) scope, (Composer) composer, (Integer) changed);
    }
}
