/*
 * Function object that captures a text value and applies one of three text-change reducers to the
 * orbit syntax it receives. The captured text and the cast input are passed in that order to each
 * reducer.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import org.orbitmvi.orbit.syntax.c_2;

public final class PaymentListFilterTextAction implements functions.Function1 {
    public final int kind;

    /**
     * Passed unchanged to the selected reducer, whatever its content, and never checked here.
     */
    public final String text;

    public PaymentListFilterTextAction(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        String text = this.text;
        c_2 syntax = (c_2) input;
        // 0 updates the lower amount bound, 1 the upper bound, and every other value updates the
        // customer-number filter.
        switch (kind) {
            case 0:
                return PaymentListFilterViewModel$onAmountFromChange$1.onAmountFromChangeReducer(text, syntax);
            case 1:
                return PaymentListFilterViewModel$onAmountToChange$1.onAmountToChangeReducer(text, syntax);
            default:
                return PaymentListFilterViewModel$onCustomerNumberFilterChange$1.onCustomerNumberFilterChangeReducer(text, syntax);
        }
    }
}
