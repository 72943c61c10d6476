/*
 * Completes a street lookup by holding either the loaded ContractList or the Throwable from a
 * failed load, then applying it to the change-address state through the intent passed to invoke.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.Function1;

import model.ContractList;

public final class StreetUpdateHandler implements Function1 {
    // 0 handles a loaded result, otherwise the value is the failure.
    public final int selector;
    public final Object value;

    @Override
    public final Object invoke(Object o) {
        Object obj = this.value;
        // Selector 0 casts the stored value to ContractList, and any other selector casts it to
        // Throwable, so the selector must match what was stored or the cast fails.
        switch (this.selector) {
            case 0:
                return ChangeAddressViewModel$changeStreet$2$2.onStreetsLoaded((ContractList) obj, (org.orbitmvi.orbit.syntax.c_2) o);
            default:
                return ChangeAddressViewModel$changeStreet$2$2.onStreetsError((Throwable) obj, (org.orbitmvi.orbit.syntax.c_2) o);
        }
    }

    public StreetUpdateHandler(int i, Object obj) {
        this.selector = i;
        this.value = obj;
    }
}
