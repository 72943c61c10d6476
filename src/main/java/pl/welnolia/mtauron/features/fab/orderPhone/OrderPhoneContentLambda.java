/*
 * Bundles a navigator, a state value, a focus requester and the order-phone view model so that two
 * composable bodies of OrderPhoneScreenKt can travel as one ComposableFunction3. The constructor
 * used fixes kind. The d0 overload sets 1, so invoke treats its first argument as an n padding
 * value and renders the scaffold. The Q0_2 overload sets 0, so invoke treats the first argument as
 * an Async and renders the state. In both cases the second argument must be an l_2 and the third a
 * boxed Integer, or the casts throw.
 */
package pl.welnolia.mtauron.features.fab.orderPhone;

import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.focus.g_2;

import cafe.adriel.voyager.navigator.b_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.core.state.Async;

public final class OrderPhoneContentLambda implements ComposableFunction3 {
    // Selects which body invoke() runs
    public final int kind;
    public final b_2 navigator;
    public final Q0_2 state;
    public final g_2 focusRequester;
    public final OrderPhoneViewModel viewModel;

    /**
     * The argument types alone choose kind: passing a d0 first and the navigator second selects
     * this overload and kind 1, with the d0 stored in the state field.
     */
    public OrderPhoneContentLambda(d0 state, b_2 navigator, g_2 focusRequester, OrderPhoneViewModel viewModel) {
        this.kind = 1;
        this.state = state;
        this.navigator = navigator;
        this.focusRequester = focusRequester;
        this.viewModel = viewModel;
    }

    public OrderPhoneContentLambda(Q0_2 state, g_2 focusRequester, b_2 navigator, OrderPhoneViewModel viewModel) {
        this.kind = 0;
        this.navigator = navigator;
        this.state = state;
        this.focusRequester = focusRequester;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each case forwards the captured fields in its own order, so the two target functions do
        // not share a parameter layout.
        switch (this.kind) {
            case 0:
                Async async = (Async) obj;
                l_2 composer = (l_2) obj2;
                int intValue = ((Integer) obj3).intValue();
                return OrderPhoneScreenKt.renderOrderPhoneState(this.navigator, this.state, this.focusRequester, this.viewModel, async, composer, intValue);
            default:
                n padding = (n) obj;
                l_2 composer2 = (l_2) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return OrderPhoneScreenKt.renderOrderPhoneScaffold(this.state, this.navigator, this.focusRequester, this.viewModel, padding, composer2, intValue2);
        }
    }
}
