/*
 * Keeps the payment list screen's state and derives a filtered list from it. A flow from
 * getPaymentListUseCase fills paymentsArchiveLocalRequest, and a separate remote request is
 * tracked only by its Async status. initialize should run first: it subscribes to the flow and
 * then starts the remote request. Each filter change rebuilds filteredPayments through
 * filterHelper from the latest local payments, so the shown list always matches filters.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList

import common.AgreementList
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.asyncFlow
import pl.welnolia.mtauron.data.model.SourceDecider
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentArchiveRequestModel
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.model.PaymentFilterModel

class PaymentListViewModel(
    private val getPaymentListUseCase: GetPaymentListUseCase,
    private val filterHelper: PaymentListFilterHelper,
    private val requestArchivalPaymentsUseCase: RequestArchivalPaymentsUseCase
) : BaseViewModel<PaymentListViewModel.PaymentListState, Unit>(
    PaymentListState()
) {

    /**
     * Each emission, loading and failure included, replaces the local request and refilters with
     * the current filters; when it() yields no value, null payments go to filterHelper.
     */
    private fun observeArchivalPayments() = intent(true) {
        getPaymentListUseCase()
            .asyncFlow()
            .execute {
                state.copy(
                    paymentsArchiveLocalRequest = it,
                    filteredPayments = filterHelper.filter(state.filters, it()?.payments)
                )
            }
    }

    /**
     * Clears only the customer number and keeps the other filters, then recomputes the list from
     * the stored local payments without any new request.
     */
    fun removeCustomerNumberFilter() = intent(true) {
        val model = state.filters.copy(customerNumber = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(model, state.paymentsArchiveLocalRequest()?.payments),
                filters = model,
            )
        }
    }

    fun removePaymentDateFilter() = intent(true) {
        val model = state.filters.copy(paymentDate = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(model, state.paymentsArchiveLocalRequest()?.payments),
                filters = model,
            )
        }
    }

    /**
     * Same pattern as the other remove methods, applied to the payment type.
     */
    fun removePaymentTypeFilter() = intent(true) {
        val model = state.filters.copy(paymentType = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(model, state.paymentsArchiveLocalRequest()?.payments),
                filters = model,
            )
        }
    }

    fun removePaymentAmountFilter() = intent(true) {
        val model = state.filters.copy(paymentAmount = null)
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(model, state.paymentsArchiveLocalRequest()?.payments),
                filters = model,
            )
        }
    }

    /**
     * filters and filteredPayments are always written together, so the list never reflects stale
     * filters.
     */
    data class PaymentListState(
        val paymentsArchiveRemoteRequest: Async<Unit> = Uninitialized,
        val paymentsArchiveLocalRequest: Async<PaymentArchiveRequestModel> = Uninitialized,
        val filteredPayments: AgreementList? = null,
        val filters: PaymentFilterModel = PaymentFilterModel.INITIAL
    )

    /**
     * Subscribing first means the flow is already being collected when the remote request starts.
     */
    fun initialize() {
        observeArchivalPayments()
        getPaymentList(SourceDecider.Remote)
    }

    fun getPaymentList(
        sourceDecider: SourceDecider = SourceDecider.Remote,
    ) = intent(true) {
        // The result is Unit, so state records only progress or failure here; payment data reaches
        // the list only through the flow.
        async { requestArchivalPaymentsUseCase(sourceDecider) }
            .execute { state.copy(paymentsArchiveRemoteRequest = it) }
    }

    /**
     * Replaces the whole filter model rather than merging it with the current one.
     */
    fun updateFilters(filters: PaymentFilterModel) = intent(true) {
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(filters, state.paymentsArchiveLocalRequest()?.payments),
                filters = filters,
            )
        }
    }

    fun removeFilters() = intent(true) {
        // Uses EMPTY, not the INITIAL value the state starts with.
        val model = PaymentFilterModel.EMPTY
        reduce {
            state.copy(
                filteredPayments = filterHelper.filter(model, state.paymentsArchiveLocalRequest()?.payments),
                filters = model,
            )
        }
    }
}
