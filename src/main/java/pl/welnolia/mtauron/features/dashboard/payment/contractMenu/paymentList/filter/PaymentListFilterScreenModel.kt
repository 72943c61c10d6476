/*
 * Holds the editable state of a payment list filter screen, seeded from the incoming list
 * parameters. Each handler runs a reducer that copies the state with one change. The amount text
 * fields use blockingIntent and every other handler uses intent. Typed amounts only reach the
 * filter model after onInitAmountFromTo has made the amount range non-null.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.filter

import pl.welnolia.mtauron.core.extensions.toBigDecimalCurrency
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.domain.model.AmountFromTo
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.PaymentType
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentListSortOrder
import y7.b

/**
 * Generic arguments give the state type and Unit as the side-effect type, so this model emits no
 * side effects of its own.
 */
class PaymentListFilterScreenModel(parameters: PaymentListParameters) :
    BaseScreenModel<PaymentListFilterScreenModel.PaymentListFilterState, Unit>(
        PaymentListFilterScreenModel.PaymentListFilterState(parameters),
    ) {
    /**
     * Changing the sort order leaves resetButtonEnabled unaffected, because that flag ignores
     * sortOrder.
     */
    fun onSortDateChange(value: PaymentListSortOrder) {
        intent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            sortOrder = value,
                        ),
                )
            }
        }
    }

    /**
     * The raw text is always kept in amountFrom, but the parsed value is written only when
     * filters.amount is non-null. Because the copy goes through the null-safe call, typing before
     * onInitAmountFromTo leaves the filter amount null.
     */
    fun onAmountFromChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            amount =
                                state.filters.amount?.copy(
                                    from = value.toBigDecimalCurrency(),
                                ),
                        ),
                    amountFrom = value,
                )
            }
        }
    }

    /**
     * Mirrors onAmountFromChange for the upper bound: amountTo keeps the text, and filters.amount
     * gains a parsed "to" value only when a range already exists.
     */
    fun onAmountToChange(value: String) {
        blockingIntent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            amount =
                                state.filters.amount?.copy(
                                    to = value.toBigDecimalCurrency(),
                                ),
                        ),
                    amountTo = value,
                )
            }
        }
    }

    /**
     * Clears every filter and both amount texts but keeps customerNumbers, so the customer choices
     * remain available after a reset.
     */
    fun resetFilters() {
        intent {
            reduce {
                state.copy(
                    filters = PaymentFilterModel.EMPTY,
                    amountFrom = "",
                    amountTo = "",
                )
            }
        }
    }

    /**
     * Setting amount to null turns the amount filter off entirely, so it no longer counts toward
     * resetButtonEnabled.
     */
    fun onResetAmountFromTo() {
        blockingIntent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            amount = null,
                        ),
                    amountFrom = "",
                    amountTo = "",
                )
            }
        }
    }

    /**
     * Uses AmountFromTo.EMPTY instead of null, so later amount edits have a range to copy into.
     * The reset button becomes enabled even while both fields are blank.
     */
    fun onInitAmountFromTo() {
        blockingIntent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            amount = AmountFromTo.EMPTY,
                        ),
                    amountFrom = "",
                    amountTo = "",
                )
            }
        }
    }

    fun onPaymentTypeFilterChange(value: PaymentType?) {
        intent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            paymentType = value,
                        ),
                )
            }
        }
    }

    fun onPaymentDateFilterChange(value: DateFromTo?) {
        intent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            paymentDate = value,
                        ),
                )
            }
        }
    }

    fun onCustomerNumberFilterChange(value: String?) {
        intent {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            customerNumber = value,
                        ),
                )
            }
        }
    }

    /**
     * customerNumbers is copied from the parameters and no handler in this model changes it.
     */
    data class PaymentListFilterState(
        val filters: PaymentFilterModel,
        val customerNumbers: b,
        val amountFrom: String,
        val amountTo: String,
    ) {
        /**
         * Rebuilds the field texts from any preset range, for example a "from" of 12.50 becomes
         * "12.50". A missing range or bound becomes "".
         */
        constructor(parameters: PaymentListParameters) : this(
            filters = parameters.filters,
            customerNumbers = parameters.customerNumbers,
            amountFrom = parameters.filters.amount?.from?.toString().orEmpty(),
            amountTo = parameters.filters.amount?.to?.toString().orEmpty(),
        )

        /**
         * Becomes true when any of the four filters is non-null. If only sortOrder has changed,
         * the flag stays false.
         */
        val resetButtonEnabled: Boolean
            get() =
                listOf(
                    filters.paymentDate != null,
                    filters.customerNumber != null,
                    filters.amount != null,
                    filters.paymentType != null,
                ).any { it }
    }
}
