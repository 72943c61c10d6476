/*
 * Wraps a captured WelnoliaWebViewAppState as a two-argument composable lambda for the in-app web
 * view app bar. Selector 0 renders the navigation slot through appBarNavigation; any other value
 * renders the actions slot through appBarActions.
 */
package pl.welnolia.mtauron.features.common.inAppWebView.components;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState;

public final class InAppWebViewAppBarLambda implements ActionFactory {
    public final int selector;
    public final WelnoliaWebViewAppState webViewState;

    public InAppWebViewAppBarLambda(WelnoliaWebViewAppState welnoliaWebViewAppState, int selector) {
        this.selector = selector;
        this.webViewState = welnoliaWebViewAppState;
    }

    @Override // functions.ActionFactory
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast before the switch, so a wrong argument type fails before a
        // branch is picked.
        l_2 composerArg = (l_2) composer;
        int changedFlags = (Integer) changed;
        switch (this.selector) {
            case 0:
                return InAppWebViewAppBarKt.appBarNavigation(this.webViewState, composerArg, changedFlags);
            default:
                return InAppWebViewAppBarKt.appBarActions(this.webViewState, composerArg, changedFlags);
        }
    }
}
