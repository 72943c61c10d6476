/*
 * Four-argument renderer shared by the FAB content and a payment item's name content. Each
 * constructor fixes arity and stores a subject, a content callback and a state. Invoke casts the
 * subject back and forwards the first argument cast to the animation-package type, then the second
 * unboxed as a boolean, then the composer and an int. Arity 0 calls the FAB renderer with the
 * Firebase provider, and any other arity calls the payment name renderer with the payment details.
 */
package pl.welnolia.mtauron.features.fab;

import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import j7.c_2;
import j7.g_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.payment.components.PaymentInfoItemKt;
import pl.welnolia.mtauron.features.main.payment.model.PaymentDetails;

public final class FabContentRenderer implements g_2 {
    // 0 renders the FAB content, otherwise the payment name content
    public final int arity;

    public final c_2 content;

    public final Q0_2 state;
    public final Object subject;

    public FabContentRenderer(PaymentDetails paymentDetails, d0 state, c_2 content) {
        this.arity = 1;
        this.subject = paymentDetails;
        this.state = state;
        this.content = content;
    }

    public FabContentRenderer(WelnoliaFirebaseProvider welnoliaFirebaseProvider, c_2 content, Q0_2 state) {
        this.arity = 0;
        this.subject = welnoliaFirebaseProvider;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.arity) {
            case 0:
                return WelnoliaFabKt.renderFabContent((WelnoliaFirebaseProvider) this.subject, this.content, this.state, (androidx.compose.animation.e_2) obj, ((Boolean) obj2).booleanValue(), (l_2) obj3, ((Integer) obj4).intValue());
            default:
                // The state is cast back to the concrete type the payment constructor accepted;
                // this holds because only that constructor sets arity 1.
                return PaymentInfoItemKt.renderNameContent((PaymentDetails) this.subject, (d0) this.state, this.content, (androidx.compose.animation.e_2) obj, ((Boolean) obj2).booleanValue(), (l_2) obj3, ((Integer) obj4).intValue());
        }
    }
}
