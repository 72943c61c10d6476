/*
 * Binds a PaymentDetails and a j7.c_2 action into a no-argument callback. The callback calls
 * ContractExpandableItemKt.h when the selector is 0 and ContractExpandableItemKt.c otherwise,
 * passing both captured values.
 */
package pl.welnolia.mtauron.features.main.payment.components;

import j7.a_2;

import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails;

public final class PaymentDetailsActionLambda implements a_2 {
    public final int selector;
    public final PaymentDetails $details;
    public final j7.c_2 $action;

    public PaymentDetailsActionLambda(PaymentDetails details, j7.c_2 action, int selector) {
        this.selector = selector;
        this.$details = details;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.selector) {
            case 0:
                result = ContractExpandableItemKt.h(this.$details, this.$action);
                break;
            // Every nonzero selector, not only 1, ends up here.
            default:
                result = ContractExpandableItemKt.c(this.$details, this.$action);
                break;
        }
        return result;
    }
}
