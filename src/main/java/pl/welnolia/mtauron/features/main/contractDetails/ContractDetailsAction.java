/*
 * Deferred, no-argument action that captures a navigator, the loaded ContractDetails and a state
 * holder, and on invoke hands all three to one of two navigation functions in
 * ContractDetailsScreenKt.
 */
package pl.welnolia.mtauron.features.main.contractDetails;

import androidx.compose.runtime.Q0_2;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails;

public final class ContractDetailsAction implements ResourceSupplier {
    // Chooses which screen action this instance runs.
    public final int selector;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final ContractDetails contractDetails;
    public final Q0_2 state;

    public ContractDetailsAction(int i, Q0_2 q0_2, cafe.adriel.voyager.navigator.b_2 b_2Var, ContractDetails details) {
        this.selector = i;
        this.navigator = b_2Var;
        this.contractDetails = details;
        this.state = q0_2;
    }

    @Override
    public final Object invoke() {
        // Selector 0 routes to navigateToChangePhoneNumber; any other value, not only 1, routes to
        // navigateToChangeEmail with the same three arguments.
        switch (this.selector) {
            case 0:
                return ContractDetailsScreenKt.navigateToChangePhoneNumber(this.navigator, this.contractDetails, this.state);
            default:
                return ContractDetailsScreenKt.navigateToChangeEmail(this.navigator, this.contractDetails, this.state);
        }
    }
}
