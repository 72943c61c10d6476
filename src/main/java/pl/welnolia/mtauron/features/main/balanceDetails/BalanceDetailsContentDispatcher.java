/*
 * Dispatches a two-argument invoke by kind. Kind 0 goes to the BalanceViewModel balance request
 * update, and the other kinds go to the balance details content entry points. The balance details
 * composable singletons build kinds 1 and 2, and any kind besides 0 and 1 renders the loading
 * content.
 */
package pl.welnolia.mtauron.features.main.balanceDetails;

import androidx.compose.runtime.Composer;

import j7.e_2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class BalanceDetailsContentDispatcher implements e_2 {
    // 0 = balance request reducer, 1 = app bar content, anything else = loading content
    public final int kind;

    public BalanceDetailsContentDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return BalanceViewModel$getBalance$1.updateBalanceRequest((c_2) first, (Async) second);
            case 1:
                // The second argument is unboxed into an int parameter, so a null Integer throws
                // NullPointerException here.
                return ComposableSingletons$BalanceDetailsScreenKt.balanceDetailsAppBarContent((Composer) first, (Integer) second);
            default:
                return ComposableSingletons$BalanceDetailsScreenKt.nestedLoadingContent((Composer) first, (Integer) second);
        }
    }
}
