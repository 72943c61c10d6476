/*
 * Three-argument callback that renders one of three cards on the contract details screen: customer
 * data, correspondence address or contract data. All of them use the same ContractDetails,
 * navigator and state holder captured at construction. The caller supplies a layout scope, a
 * composer and change flags at invoke time, and the selector fixed in the constructor picks the
 * card function.
 */
package pl.welnolia.mtauron.features.main.contractDetails;

import androidx.compose.foundation.layout.t_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.features.main.contractDetails.models.ContractDetails;

public final class ContractDetailsSectionContent implements ComposableFunction3 {
    // Chooses which section card this instance renders.
    public final int selector;
    public final ContractDetails contractDetails;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final Q0_2 state;

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // Each branch casts in the same order (scope, composer, then an Integer unboxed to int),
        // so a null third argument throws NullPointerException. Any selector other than 0 or 1
        // renders the contract data card.
        switch (this.selector) {
            case 0:
                {
                    t_2 t_2Var = (t_2) o;
                    l_2 l_2Var = (l_2) o1;
                    int intValue = (Integer) o2;
                    return ContractDetailsScreenKt.customerDataCard(this.contractDetails, this.navigator, this.state, t_2Var, l_2Var, intValue);
                }
            case 1:
                {
                    t_2 t_2Var = (t_2) o;
                    l_2 l_2Var = (l_2) o1;
                    int intValue = (Integer) o2;
                    return ContractDetailsScreenKt.correspondenceAddressCard(this.contractDetails, this.navigator, this.state, t_2Var, l_2Var, intValue);
                }
            default:
                {
                    t_2 t_2Var = (t_2) o;
                    l_2 l_2Var = (l_2) o1;
                    int intValue = (Integer) o2;
                    return ContractDetailsScreenKt.contractDataCard(this.contractDetails, this.navigator, this.state, t_2Var, l_2Var, intValue);
                }
        }
    }

    /**
     * Parameter order is selector, state, navigator, details, which differs from the field order;
     * callers must pass them in this order.
     */
    public ContractDetailsSectionContent(int i, Q0_2 q0_2, cafe.adriel.voyager.navigator.b_2 b_2Var, ContractDetails details) {
        this.selector = i;
        this.contractDetails = details;
        this.navigator = b_2Var;
        this.state = q0_2;
    }
}
