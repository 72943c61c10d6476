/*
 * Packs four two-argument callbacks into one class. The selector is fixed at construction and
 * picks the target that invoke forwards its two arguments to, after casting them to that target's
 * types. Selectors 0 and 1 pass an Orbit syntax object and an Async value to
 * PaymentViewModel$getPayments$1.g and PaymentViewModel$pay$1.g. Selector 2 goes to
 * ComposableSingletons$PaymentScreenKt.a, and any other value goes to PaymentScreenKt.c.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.runtime.l_2;

import j7.e_2;

import pl.welnolia.mtauron.core.state.Async;
import pl.welnolia.mtauron.features.main.payment.model.GroupPaymentDetails;

public final class PaymentActionDispatcher implements e_2 {
    public final int selector;

    public PaymentActionDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Object result;
        switch (this.selector) {
            case 0:
                result = PaymentViewModel$getPayments$1.g((org.orbitmvi.orbit.syntax.c_2) first, (Async) second);
                break;
            case 1:
                result = PaymentViewModel$pay$1.g((org.orbitmvi.orbit.syntax.c_2) first, (Async) second);
                break;
            case 2:
                result = ComposableSingletons$PaymentScreenKt.a((l_2) first, (Integer) second);
                break;
            // Any selector other than 0, 1 or 2 lands here, because out-of-range values are not
            // rejected. first must be an Integer and second a GroupPaymentDetails, or the casts
            // throw ClassCastException.
            default:
                result = PaymentScreenKt.c((Integer) first, (GroupPaymentDetails) second);
                break;
        }
        return result;
    }
}
