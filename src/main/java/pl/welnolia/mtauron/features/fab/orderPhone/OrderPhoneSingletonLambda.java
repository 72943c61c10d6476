/*
 * Routes a two-argument call to one of three bodies by kind. Kind 0 passes a c_2 value and an
 * Async to OrderPhoneViewModel$getDefaultPhoneNumber$1.reduce, and kind 1 passes the same to
 * OrderPhoneViewModel$orderPhoneCall$1.reduce. Any other value renders the order-phone app bar
 * with an l_2 and a boxed Integer.
 */
package pl.welnolia.mtauron.features.fab.orderPhone;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class OrderPhoneSingletonLambda implements ActionFactory {
    // Selects which body invoke() runs
    public final int kind;

    public OrderPhoneSingletonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return OrderPhoneViewModel$getDefaultPhoneNumber$1.reduce((c_2) obj, (Async) obj2);
            case 1:
                return OrderPhoneViewModel$orderPhoneCall$1.reduce((c_2) obj, (Async) obj2);
            default:
                return ComposableSingletons$OrderPhoneScreenKt.renderAppBar((l_2) obj, ((Integer) obj2).intValue());
        }
    }
}
