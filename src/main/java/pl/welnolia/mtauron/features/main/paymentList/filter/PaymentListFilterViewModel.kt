/*
 * Holds the editable filter state for a payment list screen, seeded from PaymentListParameters and
 * changed only through intent/reduce blocks. Amount bounds are kept twice: as raw input text in
 * amountFrom/amountTo and as parsed values in filters.amount. The two amount setters change the
 * parsed value only once onInitAmountFromTo has put an empty range in place.
 */
package pl.welnolia.mtauron.features.main.paymentList.filter

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.extensions.toBigDecimalCurrency
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentListSortOrder

class PaymentListFilterViewModel(
    parameters: PaymentListParameters
) :
    BaseViewModel<PaymentListFilterViewModel.PaymentListFilterState, Unit>(
        PaymentListFilterState(parameters)
    ) {

    /**
     * Sets amount to the non-null EMPTY range so that later from/to copies have something to
     * update.
     */
    fun onInitAmountFromTo() {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(amount = AmountFromTo.EMPTY),
                    amountTo = "",
                    amountFrom = ""
                )
            }
        }
    }

    /**
     * When filters.amount is null, the safe call leaves it null, so only the text field changes.
     */
    fun onAmountFromChange(value: String) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        amount = state.filters.amount?.copy(
                            from = value.toBigDecimalCurrency()
                        )
                    ),
                    amountFrom = value
                )
            }
        }
    }

    fun onAmountToChange(value: String) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        amount = state.filters.amount?.copy(to = value.toBigDecimalCurrency())
                    ),
                    amountTo = value
                )
            }
        }
    }

    fun onSortDateChange(value: PaymentListSortOrder) {
        intent(true) {
            reduce { state.copy(filters = state.filters.copy(sortDateType = value)) }
        }
    }

    fun onPaymentTypeFilterChange(type: PaymentType?) {
        intent(true) {
            reduce { state.copy(filters = state.filters.copy(paymentType = type)) }
        }
    }

    fun onCustomerNumberFilterChange(customerNumber: String?) {
        intent(true) {
            reduce { state.copy(filters = state.filters.copy(customerNumber = customerNumber)) }
        }
    }

    /**
     * Replaces every filter with EMPTY and clears the amount text, but keeps the customerNumbers
     * list.
     */
    fun resetFilters() {
        intent(true) {
            reduce { state.copy(filters = PaymentFilterModel.EMPTY, amountFrom = "", amountTo = "") }
        }
    }

    fun onPaymentDateFilterChange(to: DateFromTo?) {
        intent(true) {
            reduce { state.copy(filters = state.filters.copy(paymentDate = to)) }
        }
    }

    /**
     * Unlike onInitAmountFromTo, this sets amount to null, so the amount no longer counts toward
     * resetButtonEnabled.
     */
    fun onResetAmountFromTo() {
        intent {
            reduce {
                state.copy(filters = state.filters.copy(amount = null), amountFrom = "", amountTo = "")
            }
        }
    }


    data class PaymentListFilterState(
        val filters: PaymentFilterModel,
        val customerNumbers: ImmutableList<String>,
        val amountFrom: String,
        val amountTo: String
    ) {
        /**
         * True when any of the four filters is non-null; sort order is ignored, and an EMPTY
         * amount range still counts as set.
         */
        val resetButtonEnabled: Boolean
            get() = filters.paymentDate != null || filters.customerNumber != null || filters.amount != null || filters.paymentType != null

        /**
         * Restores the amount text from existing bounds; toPlainString turns 1E+2 into "100", and
         * a missing bound gives "".
         */
        constructor(parameters: PaymentListParameters): this(
            parameters.filters,
            parameters.customerNumbers,
            parameters.filters.amount?.from?.toPlainString() ?: "",
            parameters.filters.amount?.to?.toPlainString() ?: ""
        )
    }
}
