/*
 * Adapts InAppWebViewViewModel$1.reduceInitialState to a one-argument function, casting its
 * argument to c_2 and returning the result.
 */
package pl.welnolia.mtauron.features.common.inAppWebView;

import functions.Function1;

public final class InAppWebViewInitLambda implements Function1 {
    @Override // functions.Function1
    public final Object invoke(Object container) {
        return InAppWebViewViewModel$1.reduceInitialState((org.orbitmvi.orbit.syntax.c_2) container);
    }
}
