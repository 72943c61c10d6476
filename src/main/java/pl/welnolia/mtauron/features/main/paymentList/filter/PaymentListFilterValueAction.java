/*
 * Function object that captures one untyped value and, on invocation, casts it to the type that
 * kind requires: a date range, a payment type or a sort order. It then applies the matching filter
 * reducer to the orbit syntax input.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.domain.model.DateFromTo;
import pl.welnolia.mtauron.domain.model.PaymentType;
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentListSortOrder;

public final class PaymentListFilterValueAction implements functions.Function1 {
    public final int kind;

    /**
     * Its real type must match kind: DateFromTo for 0, PaymentType for 1, PaymentListSortOrder
     * otherwise.
     */
    public final Object value;

    public PaymentListFilterValueAction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        int kind = this.kind;
        Object value = this.value;
        // Both casts happen only at invoke time. For example, kind 1 with a DateFromTo value is
        // constructed without error but throws ClassCastException when run.
        switch (kind) {
            case 0:
                return PaymentListFilterViewModel$onPaymentDateFilterChange$1.onPaymentDateFilterChangeReducer((DateFromTo) value, (c_2) input);
            case 1:
                return PaymentListFilterViewModel$onPaymentTypeFilterChange$1.onPaymentTypeFilterChangeReducer((PaymentType) value, (c_2) input);
            default:
                return PaymentListFilterViewModel$onSortDateChange$1.onSortDateChangeReducer((PaymentListSortOrder) value, (c_2) input);
        }
    }
}
