/*
 * Acts as a three-argument composable lambda for the in-app web view screen, capturing two state
 * holders. Selector 0 treats the first argument as padding values and renders the scaffold body;
 * selector 1 treats it as an Async and renders content for that state. The two constructors differ
 * only in parameter order, and that order is what picks the selector.
 */
package pl.welnolia.mtauron.features.common.inAppWebView;

import androidx.compose.foundation.layout.n;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.core.state.Async;

public final class InAppWebViewContentLambda implements ComposableFunction3 {
    public final int selector;
    public final d0 state;
    public final Q0_2 owner;

    public InAppWebViewContentLambda(d0 owner, d0 state) {
        this.selector = 0;
        this.owner = owner;
        this.state = state;
    }

    @Override // functions.ComposableFunction3
    public final Object invoke(Object paddingValues, Object composer, Object changed) {
        switch (this.selector) {
            case 0:
                // The flags arrive boxed and are unboxed with intValue before the call.
                return InAppWebViewScreenKt.scaffoldContent(this.owner, this.state, (n) paddingValues, (l_2) composer, ((Integer) changed).intValue());
            default:
                return InAppWebViewScreenKt.asyncStateContent(this.state, this.owner, (Async) paddingValues, (l_2) composer, ((Integer) changed).intValue());
        }
    }

    public InAppWebViewContentLambda(d0 state, Q0_2 owner) {
        this.selector = 1;
        this.state = state;
        this.owner = owner;
    }
}
