/*
 * Runs an invoice-payment reducer over the captured item list with the orbit syntax object passed
 * in. Kind 0 handles the pay-all checkbox, and any other kind handles a single payment check
 * change.
 */
package pl.welnolia.mtauron.features.main.invoices;

import functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class PayCheckboxAction implements Function1 {
    public final int kind;
    /**
     * The constructor accepts only an ArrayList, but the field is typed as List.
     */
    public final List items;

    public PayCheckboxAction(int kind, ArrayList arrayList) {
        this.kind = kind;
        this.items = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InvoicesViewModel$onPayAllCheckboxChange$1.reduce(this.items, (org.orbitmvi.orbit.syntax.c_2) obj);
            default:
                return InvoicesViewModel$onPaymentCheckChanged$1.reduce(this.items, (org.orbitmvi.orbit.syntax.c_2) obj);
        }
    }
}
