/*
 * Two-argument callback that casts its arguments to a Composer and an Integer, then delegates to
 * appBarContent.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

public final class PaymentListFilterAppBarLambda implements ActionFactory {
    @Override
    public final Object invoke(Object composer, Object changed) {
        return ComposableSingletons$PaymentListFilterScreenKt.appBarContent((Composer) composer, (Integer) changed);
    }
}
