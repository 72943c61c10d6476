/*
 * One top bar renderer shared by four change screens: address, email, phone number and e-invoice.
 * Each instance captures a state holder, a navigator and a content supplier. On invoke it receives
 * a composer and change flags and forwards everything to the top bar function that the selector
 * picks.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeAddress;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import functions.ActionFactory;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.features.main.contractDetails.changeEmail.ChangeEmailScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.ChangePhoneNumberScreenKt;
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceScreenKt;

public final class ChangeAddressContent implements ActionFactory {
    // Chooses which change screen's top bar this instance renders.
    public final int selector;
    public final Q0_2 state;
    public final cafe.adriel.voyager.navigator.b_2 navigator;
    public final ResourceSupplier content;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 l_2Var = (androidx.compose.runtime.l_2) obj;
        // Unboxing happens before the switch, so a null second argument throws
        // NullPointerException whatever the selector is.
        int intValue = (Integer) obj2;
        // 0 is address, 1 email and 2 phone number; any other value, negatives included, falls
        // through to the e-invoice top bar.
        switch (this.selector) {
            case 0:
                return ChangeAddressScreenKt.changeAddressTopBar(this.state, this.navigator, this.content, l_2Var, intValue);
            case 1:
                return ChangeEmailScreenKt.changeEmailTopBar(this.state, this.navigator, this.content, l_2Var, intValue);
            case 2:
                return ChangePhoneNumberScreenKt.changePhoneNumberTopBar(this.state, this.navigator, this.content, l_2Var, intValue);
            default:
                return ChangeToEInvoiceScreenKt.changeToEInvoiceTopBar(this.state, this.navigator, this.content, l_2Var, intValue);
        }
    }

    /**
     * The state argument is typed d0 and stored in the Q0_2 field, and the selector comes last
     * here, unlike most sibling classes where it comes first.
     */
    public ChangeAddressContent(d0 d0Var, cafe.adriel.voyager.navigator.b_2 b_2Var, ResourceSupplier resourceSupplier, int i) {
        this.selector = i;
        this.state = d0Var;
        this.navigator = b_2Var;
        this.content = resourceSupplier;
    }
}
