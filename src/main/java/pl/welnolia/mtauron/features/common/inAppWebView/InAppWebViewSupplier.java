/*
 * Defers one value behind a no-argument supplier: selector 0 reads screen parameters from a
 * captured InAppWebViewScreen, any other reads the current value of a captured d0 through
 * stateValue. The receiver must match that type or the cast fails.
 */
package pl.welnolia.mtauron.features.common.inAppWebView;

import androidx.compose.runtime.d0;

import functions.ResourceSupplier;

public final class InAppWebViewSupplier implements ResourceSupplier {
    public final int selector;
    public final Object receiver;

    public InAppWebViewSupplier(int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return InAppWebViewScreen.screenParameters((InAppWebViewScreen) this.receiver);
            default:
                return InAppWebViewScreenKt.stateValue((d0) this.receiver);
        }
    }
}
