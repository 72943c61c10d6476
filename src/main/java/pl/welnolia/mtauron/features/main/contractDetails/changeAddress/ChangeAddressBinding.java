/*
 * Two-argument callback that either applies a zip-code lookup result, with the captured target
 * used as the zip-code string, or renders the change-address screen content, with the target used
 * as the ChangeAddressViewModel.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ChangeAddressBinding implements ActionFactory {
    // Chooses which lambda body this instance runs.
    public final int selector;
    public final Object target;

    @Override
    public final Object invoke(Object o, Object o1) {
        Object obj = this.target;
        // Selector 0 passes the captured string first, then the syntax object and the Async; any
        // other selector passes the view model, the composer and the change flags, where a null
        // Integer fails on unboxing.
        switch (this.selector) {
            case 0:
                return ChangeAddressViewModel$changeZipCode$2.applyZipCodeResult((String) obj, (c_2) o, (Async) o1);
            default:
                return ChangeAddressScreenKt.changeAddressScreenContent((ChangeAddressViewModel) obj, (androidx.compose.runtime.l_2) o,
                        (Integer) o1);
        }
    }

    public ChangeAddressBinding(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }
}
