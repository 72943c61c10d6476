/*
 * Captures the view model, snackbar state, navigator, list state, padding and Firebase provider
 * once. On each two-argument invoke it passes them, with the composer and changed values, to
 * PaymentScreenKt.f.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import j7.e_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;

public final class PaymentScreenContentLambda implements e_2 {
	public final PaymentViewModel $viewModel;
	public final Q0_2 $snackbarState;
	public final cafe.adriel.voyager.navigator.b_2 $navigator;
	public final r_2 $listState;
	public final float $padding;
	public final WelnoliaFirebaseProvider $firebaseProvider;

	/**
	 * The parameter order here (padding first, view model last) differs from the order f receives
	 * them in, so callers must follow this signature rather than f's.
	 */
	public PaymentScreenContentLambda(float padding, r_2 listState, Q0_2 snackbarState, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider firebaseProvider, PaymentViewModel viewModel) {
		this.$viewModel = viewModel;
		this.$snackbarState = snackbarState;
		this.$navigator = navigator;
		this.$listState = listState;
		this.$padding = padding;
		this.$firebaseProvider = firebaseProvider;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		l_2 $composer = (l_2) composer;
		// A null changed value fails on unboxing with NullPointerException.
		int $changed = (Integer) changed;
		return PaymentScreenKt.f(this.$viewModel, this.$snackbarState, this.$navigator, this.$listState, this.$padding, this.$firebaseProvider, $composer, $changed);
	}
}
