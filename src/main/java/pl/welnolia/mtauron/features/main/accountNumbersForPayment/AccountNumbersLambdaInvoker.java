/*
 * Puts three two-argument functions behind one Function2, chosen by a kind code. Kind 0 forwards a
 * c_2 and an Async to the getAccountNumbers reducer. Kind 1 renders the app bar, and any other
 * value renders nested loading, both receiving a composer and an unboxed Integer change mask.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment;

import androidx.compose.runtime.l_2;

import kotlin.jvm.functions.Function2;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.core.state.Async;

public final class AccountNumbersLambdaInvoker implements Function2 {
    public final int kind;

    public AccountNumbersLambdaInvoker(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return AccountNumbersForPaymentViewModel$getAccountNumbers$1.reduce((c_2) first, (Async) second);
            case 1:
                return ComposableSingletons$AccountNumbersForPaymentScreenKt.appBarContent((l_2) first, ((Integer) second).intValue());
            default:
                return ComposableSingletons$AccountNumbersForPaymentScreenKt.nestedLoadingContent((l_2) first, ((Integer) second).intValue());
        }
    }
}
