/*
 * Deferred navigation action: invoke() passes the stored navigator and customer ID numbers to one
 * of three contract-menu functions, chosen by index, and returns whatever that function returns.
 */
package app.screen.lambda;

import cafe.adriel.voyager.navigator.b_2;

import app.function.ResourceSupplier;

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers;
import pl.welnolia.mtauron.features.main.contractMenu.ContractMenuScreenKt;

// Zero-argument action that opens the contract menu destination selected by index
// for the captured navigator and customer numbers.
public final class CustomerNumbersFunction implements ResourceSupplier {

    public static final int OPEN_CONTRACT_DETAILS = 0;
    public static final int OPEN_BALANCE_DETAILS = 1;

    public final int index;
    public final b_2 navigator;
    public final CustomerIDNumbers numbers;

    public CustomerNumbersFunction(b_2 navigator, CustomerIDNumbers numbers, int index) {
        this.index = index;
        this.navigator = navigator;
        this.numbers = numbers;
    }

    @Override
    public final Object invoke() {
        // Index 0 opens contract details and 1 balance details; any other value, such as 2 or a
        // negative number, opens the account numbers for payment.
        switch (index) {
            case OPEN_CONTRACT_DETAILS: {
                return ContractMenuScreenKt.openContractDetails(navigator, numbers);
            }
            case OPEN_BALANCE_DETAILS: {
                return ContractMenuScreenKt.openBalanceDetails(navigator, numbers);
            }
            default: {
                return ContractMenuScreenKt.openAccountNumbersForPayment(navigator, numbers);
            }
        }
    }
}
