/*
 * Wraps another no-argument supplier and, when invoked, hands it to invokeCallback for selector 0
 * or to invokeAction otherwise. The wrapped supplier is passed on unchanged rather than called
 * here.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.ResourceSupplier;

public final class ChangeAddressWrapper implements ResourceSupplier {
    // Chooses which lambda body this instance runs.
    public final int selector;
    public final ResourceSupplier action;

    @Override
    public final Object invoke() {
        ResourceSupplier resourceSupplier = this.action;
        switch (this.selector) {
            case 0:
                return ChangeAddressScreenKt.invokeCallback(resourceSupplier);
            default:
                return ChangeAddressScreenKt.invokeAction(resourceSupplier);
        }
    }

    public ChangeAddressWrapper(int i, ResourceSupplier resourceSupplier) {
        this.selector = i;
        this.action = resourceSupplier;
    }
}
