/*
 * Callback that takes two arguments and routes them by kind: either to the payment-list reducer,
 * with an orbit syntax receiver and an Async value, or to one of two composable singleton
 * functions, with a composer and an Integer flags value.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class PaymentListDispatchLambda implements ActionFactory {
    public final int kind;

    public PaymentListDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object argument) {
        // Kind 0 reduces state, 1 renders screenContent, and every other value renders
        // topBarContent; the Integer is passed boxed, not unboxed.
        switch (this.kind) {
            case 0:
                return PaymentListViewModel$getPaymentList$1.paymentListReducer((c_2) receiver, (Async) argument);
            case 1:
                return ComposableSingletons$PaymentListScreenKt.screenContent((Composer) receiver, (Integer) argument);
            default:
                return ComposableSingletons$PaymentListScreenKt.topBarContent((Composer) receiver, (Integer) argument);
        }
    }
}
