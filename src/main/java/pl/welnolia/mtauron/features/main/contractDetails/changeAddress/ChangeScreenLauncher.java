/*
 * Back or result handler for the four change screens, numbered like ChangeAddressContent: 0
 * address, 1 email, 2 phone number, anything else e-invoice. Each instance captures a content
 * supplier, a navigator and a state holder, and on invoke forwards all three to that screen's
 * function.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import androidx.compose.runtime.Q0_2;

import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreenKt;

public final class ChangeScreenLauncher implements ResourceSupplier {
    // Chooses which change screen's handler this instance runs.
    public final int selector;
    public final ResourceSupplier content;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final Q0_2 state;

    @Override
    public final Object invoke() {
        // The four target functions have different names but take the same three arguments in the
        // same order, so adding a screen means adding a case here with a function of that shape.
        switch (this.selector) {
            case 0:
                return ChangeAddressScreenKt.onAppBarBack(this.content, this.navigator, this.state);
            case 1:
                return ChangeEmailScreenKt.navigateBackOrDismiss(this.content, this.navigator, this.state);
            case 2:
                return ChangePhoneNumberScreenKt.handleAppBarBack(this.content, this.navigator, this.state);
            default:
                return ChangeToEInvoiceScreenKt.onChangeResult(this.content, this.navigator, this.state);
        }
    }

    /**
     * The selector comes last, after the supplier, the navigator and the state.
     */
    public ChangeScreenLauncher(ResourceSupplier resourceSupplier, cafe.adriel.voyager.navigator.b_2 b_2Var, Q0_2 q0_2, int i) {
        this.selector = i;
        this.content = resourceSupplier;
        this.navigator = b_2Var;
        this.state = q0_2;
    }
}
