/*
 * Holds one of two argument sets for an item callback, and the constructor that ran fixes the
 * selector. The selector decides whether argument is read as a WelnoliaFirebaseProvider for
 * PaymentScreenKt.o or as a PaymentRequest for PaymentScreenKt.k. Both paths cast the scope to
 * androidx.compose.foundation.lazy.c_2 and pass the shared navigator along.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.l_2;

import j7.f_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest;

public final class PaymentScreenOverlayLambda implements f_2 {
	public final int selector;
	public final cafe.adriel.voyager.navigator.b_2 $navigator;
	public final Object argument;

	/**
	 * Selector 1 sends invoke to the default branch, which reads argument as the PaymentRequest
	 * stored here.
	 */
	public PaymentScreenOverlayLambda(cafe.adriel.voyager.navigator.b_2 navigator, PaymentRequest request) {
		this.selector = 1;
		this.$navigator = navigator;
		this.argument = request;
	}

	@Override
	public final Object invoke(Object scope, Object composer, Object changed) {
        return switch (this.selector) {
            case 0 -> {
                WelnoliaFirebaseProvider $firebaseProvider = (WelnoliaFirebaseProvider) this.argument;
                c_2 $this$item = (c_2) scope;
                l_2 $composer = (l_2) composer;
                int $changed = (Integer) changed;
                yield PaymentScreenKt.o($firebaseProvider, this.$navigator, $this$item, $composer, $changed);
            }
            // Only selector 0 is set apart; selector 1, the only other value the constructors
            // produce, lands here.
            default -> {
                PaymentRequest $request = (PaymentRequest) this.argument;
                c_2 $this$item = (c_2) scope;
                l_2 $composer = (l_2) composer;
                int $changed = (Integer) changed;
                yield PaymentScreenKt.k(this.$navigator, $request, $this$item, $composer, $changed);
            }
        };
	}

	/**
	 * Selector 0: argument is the WelnoliaFirebaseProvider, rendered through o.
	 */
	public PaymentScreenOverlayLambda(WelnoliaFirebaseProvider firebaseProvider, cafe.adriel.voyager.navigator.b_2 navigator) {
		this.selector = 0;
		this.argument = firebaseProvider;
		this.$navigator = navigator;
	}
}
