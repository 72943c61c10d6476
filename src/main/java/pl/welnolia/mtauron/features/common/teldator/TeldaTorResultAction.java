/*
 * Bundles a TeldaTor result, a PlatformEventHandler and a navigator into a no-argument callback.
 * invoke passes all three to one of two TeldaTorResultScreenKt handlers, chosen by selector, and
 * returns whatever that handler returns.
 */
package pl.welnolia.mtauron.features.common.teldator;

import kotlin.jvm.functions.Function0;

import pl.welnolia.mtauron.core.handlers.PlatformEventHandler;
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum;

public final class TeldaTorResultAction implements Function0 {
    public final PlatformEventHandler handler;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final TeldaTorAPResultEnum result;
    public final int selector;

    public TeldaTorResultAction(TeldaTorAPResultEnum teldaTorAPResultEnum, PlatformEventHandler platformEventHandler, cafe.adriel.voyager.navigator.b_2 navigator, int i) {
        this.selector = i;
        this.result = teldaTorAPResultEnum;
        this.handler = platformEventHandler;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return TeldaTorResultScreenKt.scaffoldCloseAction(this.result, this.handler, this.navigator);
            // Every selector other than 0, negative values included, runs popScreenOnClick; only 0
            // runs scaffoldCloseAction.
            default:
                return TeldaTorResultScreenKt.popScreenOnClick(this.result, this.handler, this.navigator);
        }
    }
}
