/*
 * Adapts two content functions to one three-argument function type, with the kind fixed at
 * construction choosing the target. Kind 0 passes the captured arg with a ContractList to
 * paymentNumbersColumn. Any other kind passes it with a Balance to balanceColumns. The composer is
 * cast to l_2 and the Integer change mask is unboxed for both.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment;

import androidx.compose.foundation.U_2;
import androidx.compose.runtime.l_2;

import collections.ContractList;

import kotlin.jvm.functions.Function3;

import pl.welnolia.mtauron.features.main.balanceDetails.BalanceDetailsScreenKt;
import pl.welnolia.mtauron.features.main.balanceDetails.models.Balance;

public final class AccountNumbersForPaymentScreenInvoker implements Function3 {
    /**
     * Only 0 is special-cased, so every other value, negatives included, takes the balance branch.
     */
    public final int kind;
    public final U_2 arg;

    public AccountNumbersForPaymentScreenInvoker(U_2 arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object item, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                U_2 paymentArg = this.arg;
                return AccountNumbersForPaymentScreenKt.paymentNumbersColumn(paymentArg, (ContractList) item, (l_2) composer, ((Integer) changed).intValue());
            default:
                U_2 balanceArg = this.arg;
                return BalanceDetailsScreenKt.balanceColumns(balanceArg, (Balance) item, (l_2) composer, ((Integer) changed).intValue());
        }
    }
}
