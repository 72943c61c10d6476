/*
 * Captures the objects a PaymentRequest entry needs: the navigator, snackbar state, list state,
 * padding, Firebase provider and view model. On each three-argument invoke it hands them, with the
 * request and the composer values, to PaymentScreenKt.h. The fields are final, so every call
 * reuses the values set at construction.
 */
package pl.welnolia.mtauron.features.main.payment;

import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.l_2;

import j7.f_2;

import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider;
import pl.welnolia.mtauron.features.main.payment.model.PaymentRequest;

public final class PaymentRequestContentLambda implements f_2 {
	public final cafe.adriel.voyager.navigator.b_2 $navigator;
	public final Q0_2 $snackbarState;
	public final r_2 $listState;
	public final float $padding;
	public final WelnoliaFirebaseProvider $firebaseProvider;
	public final PaymentViewModel $viewModel;

	public PaymentRequestContentLambda(float padding, r_2 listState, Q0_2 snackbarState, cafe.adriel.voyager.navigator.b_2 navigator, WelnoliaFirebaseProvider firebaseProvider, PaymentViewModel viewModel) {
		this.$navigator = navigator;
		this.$snackbarState = snackbarState;
		this.$listState = listState;
		this.$padding = padding;
		this.$firebaseProvider = firebaseProvider;
		this.$viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object request, Object composer, Object changed) {
		PaymentRequest $request = (PaymentRequest) request;
		l_2 $composer = (l_2) composer;
		// Unboxing changed throws NullPointerException if it is null, and a non-Integer value
		// throws ClassCastException.
		int $changed = (Integer) changed;
		return PaymentScreenKt.h(this.$navigator, this.$snackbarState, this.$listState, this.$padding, this.$firebaseProvider, this.$viewModel, $request, $composer, $changed);
	}
}
