/*
 * Passes an orbit syntax object and an Async result straight to applyApproveResult for the
 * address-change approval; both casts are unchecked.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import functions.ActionFactory;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class ApproveChangeHandler implements ActionFactory {
    @Override
    public final Object invoke(Object o, Object o1) {
        return ChangeAddressViewModel$onApproveChange$1.applyApproveResult((c_2) o, (Async) o1);
    }
}
