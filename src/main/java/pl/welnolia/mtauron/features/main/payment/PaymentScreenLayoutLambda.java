/*
 * Binds the screen's state objects to a three-argument callback whose first argument is cast to
 * androidx.compose.foundation.layout.n. On each call it forwards that scope, the captured objects
 * and the composer values to PaymentScreenKt.l.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;
import androidx.compose.runtime.l_2;

import j7.f_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class PaymentScreenLayoutLambda implements f_2 {
	/**
	 * The constructor's d0 state is stored in this Q0_2 field. The language allows that only
	 * because d0 is assignable to Q0_2, and l receives it at that type.
	 */
	public final Q0_2 $state;
	public final PaymentViewModel $viewModel;
	public final cafe.adriel.voyager.navigator.b_2 $navigator;
	public final r_2 $listState;
	public final float $padding;
	public final WelnoliaFirebaseProvider $firebaseProvider;
	/**
	 * A second d0, kept at its own type, is passed to l right after the Firebase provider. state
	 * and stateHolder are separate parameters and may be different objects.
	 */
	public final d0 $stateHolder;

	public PaymentScreenLayoutLambda(d0 state, PaymentViewModel viewModel, cafe.adriel.voyager.navigator.b_2 navigator, r_2 listState, float padding, WelnoliaFirebaseProvider firebaseProvider, d0 stateHolder) {
		this.$state = state;
		this.$viewModel = viewModel;
		this.$navigator = navigator;
		this.$listState = listState;
		this.$padding = padding;
		this.$firebaseProvider = firebaseProvider;
		this.$stateHolder = stateHolder;
	}

	@Override
	public final Object invoke(Object scope, Object composer, Object changed) {
		n $scope = (n) scope;
		l_2 $composer = (l_2) composer;
		int $changed = (Integer) changed;
		return PaymentScreenKt.l(this.$state, this.$viewModel, this.$navigator, this.$listState, this.$padding, this.$firebaseProvider, this.$stateHolder, $scope, $composer, $changed);
	}
}
