/*
 * Routes a three-argument invoke to one of two ComposableSingletons$PaymentScreenKt functions
 * chosen by the selector. The first argument is cast to androidx.compose.foundation.lazy.c_2
 * before the call.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.foundation.lazy.c_2;
import androidx.compose.runtime.l_2;

import j7.f_2;

public final class PaymentScreenComposableLambda implements f_2 {
	public final int selector;

	public PaymentScreenComposableLambda(int selector) {
		this.selector = selector;
	}

	@Override
	public final Object invoke(Object scope, Object composer, Object changed) {
		int selector = this.selector;
		c_2 $this$LazyColumn = (c_2) scope;
		l_2 $composer = (l_2) composer;
		Integer $changed = (Integer) changed;
		switch (selector) {
		case 0:
			return ComposableSingletons$PaymentScreenKt.b($this$LazyColumn, $composer, $changed);
		// Any selector other than 0 selects c.
		default:
			return ComposableSingletons$PaymentScreenKt.c($this$LazyColumn, $composer, $changed);
		}
	}
}
