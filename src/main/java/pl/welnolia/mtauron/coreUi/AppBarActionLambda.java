/*
 * Wraps a back action and a navigator as a no-argument supplier that calls one of two
 * WelnoliaAppBarKt handlers, both given the same two fields.
 */
package pl.welnolia.mtauron.coreUi;

import functions.ResourceSupplier;

public final class AppBarActionLambda implements ResourceSupplier {
    public final int kind;
    public final ResourceSupplier action;
    public final cafe.adriel.voyager.navigator.b_2 navigator;

    public AppBarActionLambda(ResourceSupplier action, cafe.adriel.voyager.navigator.b_2 navigator, int kind) {
        this.kind = kind;
        this.action = action;
        this.navigator = navigator;
    }

    @Override // functions.ResourceSupplier
    public final Object invoke() {
        // Only kind 0 calls handleBackAction; every other kind value, negative ones included,
        // falls through to handleBackActionFallback.
        switch (this.kind) {
            case 0:
                return WelnoliaAppBarKt.handleBackAction(this.action, this.navigator);
            default:
                return WelnoliaAppBarKt.handleBackActionFallback(this.action, this.navigator);
        }
    }
}
