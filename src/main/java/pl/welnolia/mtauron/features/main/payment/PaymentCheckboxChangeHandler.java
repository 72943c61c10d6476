/*
 * Forwards an Orbit syntax object, together with the intent captured at construction, to one of
 * two PaymentViewModel checkbox functions chosen by the selector.
 */
package pl.welnolia.mtauron.features.main.payment;

import j7.c_2;

public final class PaymentCheckboxChangeHandler implements c_2 {
    public final int selector;
    public final v7.b_2 $intent;

    public PaymentCheckboxChangeHandler(v7.b_2 intent, int selector) {
        this.selector = selector;
        this.$intent = intent;
    }

    @Override
    public final Object invoke(Object syntax) {
        int selector = this.selector;
        v7.b_2 intent = this.$intent;
        org.orbitmvi.orbit.syntax.c_2 $syntax = (org.orbitmvi.orbit.syntax.c_2) syntax;
        Object result;
        switch (selector) {
            case 0:
                result = PaymentViewModel$onPayAllCheckboxChange$1.g(intent, $syntax);
                break;
            // Every selector except 0 falls through to PaymentViewModel$onPaymentCheckChanged$1.g,
            // not just 1.
            default:
                result = PaymentViewModel$onPaymentCheckChanged$1.g(intent, $syntax);
                break;
        }
        return result;
    }
}
