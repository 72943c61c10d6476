/*
 * Gives a no-argument callback over one d0 state holder. It calls PaymentScreenKt.b when the
 * selector is 0 and PaymentScreenKt.e for any other value.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.runtime.d0;

import j7.a_2;

public final class PaymentScreenStateLambda implements a_2 {
	public final int selector;
	public final d0 $stateHolder;

	public PaymentScreenStateLambda(d0 stateHolder, int selector) {
		this.selector = selector;
		this.$stateHolder = stateHolder;
	}

	@Override
	public final Object invoke() {
		int selector = this.selector;
		d0 stateHolder = this.$stateHolder;
		switch (selector) {
		case 0:
			return PaymentScreenKt.b(stateHolder);
		default:
			return PaymentScreenKt.e(stateHolder);
		}
	}
}
