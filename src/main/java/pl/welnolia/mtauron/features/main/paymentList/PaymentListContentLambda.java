/*
 * Bundles the list state, navigator, screen state and view model into one three-argument
 * composable callback. invoke forwards them to one of two PaymentListScreenKt functions, together
 * with the argument, the composer and the unboxed change flags. The two targets take the captured
 * values in different orders, so each branch reorders them itself.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import androidx.compose.foundation.layout.n;
import androidx.compose.foundation.lazy.r_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Q0_2;
import androidx.compose.runtime.d0;

import cafe.adriel.voyager.navigator.b_2;

import functions.ComposableFunction3;

import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveRequestModel;

// The constructor used decides which composable content is invoked.
public final class PaymentListContentLambda implements ComposableFunction3 {
    /**
     * 0 selects paymentListScreenContent and 1 selects paymentListColumnContent; invoke treats any
     * value other than 0 like 1.
     */
    public final int kind;
    public final r_2 lazyListState;
    public final b_2 navigator;
    public final Q0_2 state;
    public final PaymentListViewModel viewModel;

    /**
     * Sets kind 1, so invoke casts its first argument to PaymentArchiveRequestModel.
     */
    public PaymentListContentLambda(r_2 lazyListState, b_2 navigator, Q0_2 state, PaymentListViewModel viewModel) {
        this.kind = 1;
        this.lazyListState = lazyListState;
        this.navigator = navigator;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object argument, Object composer, Object changed) {
        // changed is unboxed with intValue(), so a null flags argument throws NullPointerException
        // before either target runs.
        switch (this.kind) {
            case 0:
                return PaymentListScreenKt.paymentListScreenContent(this.viewModel, this.state, this.lazyListState, this.navigator, (n) argument, (Composer) composer, ((Integer) changed).intValue());
            default:
                return PaymentListScreenKt.paymentListColumnContent(this.lazyListState, this.navigator, this.state, this.viewModel, (PaymentArchiveRequestModel) argument, (Composer) composer, ((Integer) changed).intValue());
        }
    }

    /**
     * Sets kind 0, so invoke casts its first argument to n; d0 is accepted here because it is
     * stored in the Q0_2 field.
     */
    public PaymentListContentLambda(PaymentListViewModel viewModel, d0 state, r_2 lazyListState, b_2 navigator) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.state = state;
        this.lazyListState = lazyListState;
        this.navigator = navigator;
    }
}
