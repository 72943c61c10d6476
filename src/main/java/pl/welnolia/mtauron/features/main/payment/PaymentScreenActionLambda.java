/*
 * Wraps five no-argument actions in one class. invoke reads the selector and calls one
 * PaymentScreenKt function with the two stored objects, cast to the types that function takes. The
 * stored objects are plain Object fields, so a mismatch between the selector and the objects given
 * at construction shows up only as a ClassCastException when invoke runs.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.runtime.Q0_2;

import j7.a_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest;

public final class PaymentScreenActionLambda implements a_2 {
    public final int selector;
    public final Object firstArgument;
    public final Object secondArgument;

    public PaymentScreenActionLambda(int selector, Object firstArgument, Object secondArgument) {
        this.selector = selector;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object invoke() {
        Object result;
        switch (this.selector) {
            case 0:
                // In every case but 1, firstArgument holds the navigator; case 1 expects the
                // WelnoliaFirebaseProvider there instead.
                result = PaymentScreenKt.q((cafe.adriel.voyager.navigator.b_2) this.firstArgument, (Q0_2) this.secondArgument);
                break;
            case 1:
                result = PaymentScreenKt.i((WelnoliaFirebaseProvider) this.firstArgument, (PaymentViewModel) this.secondArgument);
                break;
            // Cases 2 and 3 pass the fields in swapped order, secondArgument first, to match the
            // parameter order of g and r.
            case 2:
                result = PaymentScreenKt.g((PaymentViewModel) this.secondArgument, (cafe.adriel.voyager.navigator.b_2) this.firstArgument);
                break;
            case 3:
                result = PaymentScreenKt.r((WelnoliaFirebaseProvider) this.secondArgument, (cafe.adriel.voyager.navigator.b_2) this.firstArgument);
                break;
            // Selectors 4 and above, and negative ones, all reach t, which reads a PaymentRequest
            // from secondArgument.
            default:
                result = PaymentScreenKt.t((cafe.adriel.voyager.navigator.b_2) this.firstArgument, (PaymentRequest) this.secondArgument);
                break;
        }
        return result;
    }

    /**
     * Stores the navigator in firstArgument, so this constructor fits every selector except 1,
     * whose case casts firstArgument to WelnoliaFirebaseProvider.
     */
    public PaymentScreenActionLambda(Object secondArgument, cafe.adriel.voyager.navigator.b_2 navigator, int selector) {
        this.selector = selector;
        this.secondArgument = secondArgument;
        this.firstArgument = navigator;
    }
}
