/*
 * Function object that captures a view model and a filter model, then applies one of six filter
 * reducers to the orbit syntax value it receives. Each reducer gets the same three inputs: view
 * model, filter and the cast input.
 */
package pl.welnolia.mtauron.features.main.paymentList;

import org.orbitmvi.orbit.syntax.c_2;

import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel;

public final class PaymentListFilterActionLambda implements functions.Function1 {
    /**
     * 0 removes the customer-number filter, 1 removes all filters, 2 the amount filter, 3 the date
     * filter and 4 the type filter. Any other value, such as 5, updates the filters.
     */
    public final int kind;
    public final PaymentFilterModel filter;
    public final PaymentListViewModel viewModel;

    public PaymentListFilterActionLambda(PaymentListViewModel paymentListViewModel, PaymentFilterModel paymentFilterModel, int kind) {
        this.kind = kind;
        this.viewModel = paymentListViewModel;
        this.filter = paymentFilterModel;
    }

    @Override
    public final Object invoke(Object input) {
        // input is cast to c_2 inside each branch, so a wrong type fails only when the action
        // runs, not at construction.
        switch (this.kind) {
            case 0:
                return PaymentListViewModel$removeCustomerNumberFilter$1.removeCustomerNumberFilterReducer(this.viewModel, this.filter, (c_2) input);
            case 1:
                return PaymentListViewModel$removeFilters$1.removeFiltersReducer(this.viewModel, this.filter, (c_2) input);
            case 2:
                return PaymentListViewModel$removePaymentAmountFilter$1.removePaymentAmountFilterReducer(this.viewModel, this.filter, (c_2) input);
            case 3:
                return PaymentListViewModel$removePaymentDateFilter$1.removePaymentDateFilterReducer(this.viewModel, this.filter, (c_2) input);
            case 4:
                return PaymentListViewModel$removePaymentTypeFilter$1.removePaymentTypeFilterReducer(this.viewModel, this.filter, (c_2) input);
            default:
                return PaymentListViewModel$updateFilters$1.updateFiltersReducer(this.viewModel, this.filter, (c_2) input);
        }
    }
}
