/*
 * Serves as a two-argument lambda for the in-app web view, holding one captured value whose type
 * depends on selector. With 0 it is a BuildConfigProvider and the call reduces view-model state
 * from a c_2 and an Async; any other selector treats it as a d0 and draws the app bar from a
 * composer and flags.
 */
package pl.welnolia.mtauron.features.common.inAppWebView;

import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.providers.BuildConfigProvider;
import pl.welnolia.mtauron.core.state.Async;

public final class InAppWebViewStateLambda implements ActionFactory {
    public final int selector;
    public final Object provider;

    public InAppWebViewStateLambda(int selector, Object provider) {
        this.selector = selector;
        this.provider = provider;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                BuildConfigProvider buildConfigProvider = (BuildConfigProvider) this.provider;
                return InAppWebViewViewModel$2.reduceState(buildConfigProvider, (org.orbitmvi.orbit.syntax.c_2) first, (Async) second);
            default:
                return InAppWebViewScreenKt.renderAppBar((d0) this.provider, (l_2) first, (Integer) second);
        }
    }
}
