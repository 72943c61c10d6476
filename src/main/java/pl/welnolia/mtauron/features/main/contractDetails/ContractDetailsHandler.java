/*
 * Two-argument callback routed by selector: 0 applies an Async result to the contract-details
 * view-model state, 1 renders the app bar, and any other value renders the nested loading view.
 */
package pl.welnolia.mtauron.features.main.contractDetails;

import androidx.compose.runtime.l_2;

import functions.ActionFactory;

import pl.welnolia.mtauron.core.state.Async;

public final class ContractDetailsHandler implements ActionFactory {
    // Chooses which lambda body this instance runs.
    public final int selector;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Arguments are cast without checks, so the selector must match their types: 0 expects an
        // orbit syntax object and an Async, others a composer and an Integer, where a null Integer
        // fails on unboxing.
        switch (this.selector) {
            case 0:
                return ContractDetailsViewModel$getContractDetails$1.applyContractDetails((org.orbitmvi.orbit.syntax.c_2) obj, (Async) obj2);
            case 1:
                return ComposableSingletons$ContractDetailsScreenKt.invokeAppBar((l_2) obj, (Integer) obj2);
            default:
                return ComposableSingletons$ContractDetailsScreenKt.invokeNestedLoading((l_2) obj, (Integer) obj2);
        }
    }

    public ContractDetailsHandler(int i) {
        this.selector = i;
    }
}
