/*
 * No-argument action whose untyped target is a ChangeAddressScreen for selector 0 and a navigator
 * for any other selector.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.ResourceSupplier;

public final class ChangeAddressAction implements ResourceSupplier {
    // Chooses which lambda body this instance runs.
    public final int selector;
    public final Object target;

    @Override
    public final Object invoke() {
        Object obj = this.target;
        // Selector 0 calls provideParameters on the screen, and otherwise popWithResult runs on
        // the navigator; a target of the wrong type for its selector fails with
        // ClassCastException.
        switch (this.selector) {
            case 0:
                return ChangeAddressScreen.provideParameters((ChangeAddressScreen) obj);
            default:
                return ChangeAddressScreenKt.popWithResult((cafe.adriel.voyager.navigator.b_2) obj);
        }
    }

    public ChangeAddressAction(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }
}
