/*
 * Holds the state of a payment-list filter screen: the filter model, the agreement list, and the
 * raw text typed into the amount fields. Each public handler runs an intent whose reduce step
 * swaps the state for a copy built by one of the private top-level reducers below. The amount text
 * and the parsed amount are kept apart. The text always follows typing, but the parsed bounds only
 * change after onInitAmountFromTo has set the amount filter, and onResetAmountFromTo turns it off
 * again.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import collections.AgreementList
import pl.welnolia.mtauron.core.extensions.toBigDecimalCurrency
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter.PaymentListFilterViewModel.PaymentListFilterState
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentListSortOrder

class PaymentListFilterViewModel(
    parameters: PaymentListParameters,
) : BaseViewModel<PaymentListFilterState, Unit>(PaymentListFilterState(parameters)) {

    fun resetFilters() {
        intent(true) { reduce { reduceResetFilters(state) } }
    }

    fun onSortDateChange(value: PaymentListSortOrder) {
        intent(true) { reduce { reduceSortDate(value, state) } }
    }

    fun onCustomerNumberFilterChange(value: String?) {
        intent(true) { reduce { reduceCustomerNumber(value, state) } }
    }

    fun onPaymentDateFilterChange(value: DateFromTo?) {
        intent(true) { reduce { reducePaymentDate(value, state) } }
    }

    fun onPaymentTypeFilterChange(value: PaymentType?) {
        intent(true) { reduce { reducePaymentType(value, state) } }
    }

    fun onAmountFromChange(value: String) {
        intent { reduce { reduceAmountFrom(value, state) } }
    }

    fun onAmountToChange(value: String) {
        intent { reduce { reduceAmountTo(value, state) } }
    }

    fun onInitAmountFromTo() {
        intent { reduce { reduceInitAmountFromTo(state) } }
    }

    fun onResetAmountFromTo() {
        intent { reduce { reduceResetAmountFromTo(state) } }
    }

    data class PaymentListFilterState(
        val filters: PaymentFilterModel,
        val customerNumbers: AgreementList,
        val amountFrom: String,
        val amountTo: String,
    ) {
        /**
         * Seeds the field text from the incoming amount bounds via toString. A null amount or a
         * null bound gives an empty string, so the text starts in step with the filter.
         */
        constructor(parameters: PaymentListParameters) : this(
            filters = parameters.filters,
            customerNumbers = parameters.customerNumbers,
            amountFrom = parameters.filters.amount?.from?.toString().orEmpty(),
            amountTo = parameters.filters.amount?.to?.toString().orEmpty()
        )

        /**
         * Sort order is left out, so changing only the sort keeps reset disabled. An initialised
         * amount filter counts even with no bounds typed, because AmountFromTo.EMPTY is non-null.
         */
        val resetButtonEnabled: Boolean
            get() = (filters.paymentDate != null)
                    || (filters.customerNumber != null)
                    || (filters.amount != null)
                    || (filters.paymentType != null)
    }
}

/**
 * The filters and the amountFrom and amountTo text are all cleared.
 */
private fun reduceResetFilters(
    state: PaymentListFilterState,
) = state.copy(
    filters = PaymentFilterModel.EMPTY,
    amountFrom = "",
    amountTo = "",
)

private fun reduceSortDate(
    sortOrder: PaymentListSortOrder,
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(sortDateType = sortOrder)
)

private fun reduceCustomerNumber(
    value: String?,
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(customerNumber = value)
)

private fun reducePaymentDate(
    value: DateFromTo?,
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(paymentDate = value)
)

private fun reducePaymentType(
    value: PaymentType?,
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(paymentType = value)
)

// The amount filter is only updated once it has been initialised; the typed text is always kept.
private fun reduceAmountFrom(
    value: String,
    state: PaymentListFilterState,
): PaymentListFilterState {
    // When this is null, amount?.copy below yields null, so the filter stays unset while
    // amountFrom still takes the text.
    val amount = state.filters.amount
    return state.copy(
        filters = state.filters.copy(
            amount = amount?.copy(
                from = value.toBigDecimalCurrency(),
            )
        ),
        amountFrom = value,
    )
}

/**
 * Same rule as reduceAmountFrom, for the upper bound. With amount null, typing "100" sets amountTo
 * to "100" and leaves filters.amount null.
 */
private fun reduceAmountTo(
    value: String,
    state: PaymentListFilterState,
): PaymentListFilterState {
    val amount = state.filters.amount
    return state.copy(
        filters = state.filters.copy(
            amount = amount?.copy(
                to = value.toBigDecimalCurrency(),
            )
        ),
        amountTo = value,
    )
}

/**
 * Replaces any existing bounds with AmountFromTo.EMPTY and blanks both texts, so typing starts
 * from a model and text that agree.
 */
private fun reduceInitAmountFromTo(
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(amount = AmountFromTo.EMPTY),
    amountFrom = "",
    amountTo = "",
)

/**
 * Setting amount to null switches the amount filter off. Later typing updates only the text until
 * onInitAmountFromTo runs again.
 */
private fun reduceResetAmountFromTo(
    state: PaymentListFilterState,
) = state.copy(
    filters = state.filters.copy(amount = null),
    amountFrom = "",
    amountTo = "",
)
