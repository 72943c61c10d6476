/*
 * Function object that runs one of three filter-view-model reducers on the orbit syntax value it
 * receives; none of them captures any extra data.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import org.orbitmvi.orbit.syntax.c_2;

public final class PaymentListFilterResetAction implements functions.Function1 {
    public final int kind;

    public PaymentListFilterResetAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        c_2 syntax = (c_2) input;
        // 0 initialises the amount range, 1 resets it, and every other value, such as 2, resets
        // all filters.
        switch (kind) {
            case 0:
                return PaymentListFilterViewModel$onInitAmountFromTo$1.onInitAmountFromToReducer(syntax);
            case 1:
                return PaymentListFilterViewModel$onResetAmountFromTo$1.onResetAmountFromToReducer(syntax);
            default:
                return PaymentListFilterViewModel$resetFilters$1.resetFiltersReducer(syntax);
        }
    }
}
