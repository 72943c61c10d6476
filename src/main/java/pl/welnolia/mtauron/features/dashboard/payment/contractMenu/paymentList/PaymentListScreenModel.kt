/*
 * Keeps the state of a payment list screen and starts loading a payment archive through the use
 * case as soon as the model is created. The load status, the active filters and the filtered
 * payments live in one immutable state that each intent replaces with a copy. Every change to the
 * filters runs the payments from the last loaded archive back through the filter helper, so the
 * shown list always matches the filters saved with it.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveRequestModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel
import y7.b

class PaymentListScreenModel(
    private val getPaymentListUseCase: GetPaymentListUseCase,
    private val filterHelper: PaymentListFilterHelper,
) : BaseScreenModel<PaymentListScreenModel.PaymentListState, Unit>(
    PaymentListScreenModel.PaymentListState()
) {

    init {
        // Loading starts at construction, so callers never need to trigger the first fetch.
        getPaymentList()
    }

    /**
     * The filtered list is stored apart from the raw archive, so changing filters never needs a
     * new fetch.
     */
    data class PaymentListState(
        val paymentsArchiveRequest: Async<PaymentArchiveRequestModel> = Uninitialized,
        val filteredPayments: b<PaymentHistoryModel>? = null,
        val filters: PaymentFilterModel = PaymentFilterModel.INITIAL
    )

    // Loads the payments and resets the filters to their initial values
    fun getPaymentList() = intent(true) {
        async { getPaymentListUseCase() }.execute(state.paymentsArchiveRequest) {
            state.copy(
                paymentsArchiveRequest = it,
                filteredPayments = when (it) {
                    is Success -> {
                        // Only a successful result gives payments to filter.
                        filterHelper.filter(state.filters, it().payments)
                    }
                    else -> {
                        // While loading or after a failure, the previously filtered list stays on
                        // screen instead of being cleared.
                        state.filteredPayments
                    }
                },
                filters = PaymentFilterModel.INITIAL
            )
        }
    }

    fun updateFilters(filters: PaymentFilterModel) = intent(true) {
        // The archive request yields null until a load succeeds, so before that the helper
        // receives null payments.
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

    fun removeFilters() = intent(true) {
        // This uses the EMPTY filter set, which is a separate constant from the INITIAL set
        // applied after each load.
        val filters = PaymentFilterModel.EMPTY
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

    fun removePaymentTypeFilter() = intent(true) {
        // Only this criterion is set to null and the other filters are kept; the three methods
        // below follow the same pattern for their own field.
        val filters = state.filters.copy(typesOfPayment = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

    fun removePaymentAmountFilter() = intent(true) {
        val filters = state.filters.copy(paymentAmount = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

    fun removePaymentDateFilter() = intent(true) {
        val filters = state.filters.copy(paymentDate = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

    fun removeCustomerNumberFilter() = intent(true) {
        val filters = state.filters.copy(customerNumberSet = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveRequest()?.payments),
                filters = filters
            )
        }
    }

}
