/*
 * Holds the state of a payment archive list: a remote request, a local stream of archived
 * payments, the active filters and the filtered list shown. initialize starts observing the local
 * stream and then starts the remote request. Each local emission and each filter change recomputes
 * filteredPayments through filterHelper, from the current filters and the latest local payments.
 * The remote request only records its progress as Async<Unit>, so the list changes only through
 * the local stream or the filters.
 */
package pl.welnolia.mtauron.features.main.paymentList

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.asyncFlow
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveRequestModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel

/**
 * Every change to state happens inside an intent block, and filteredPayments is never set apart
 * from a filterHelper.filter call.
 */
class PaymentListViewModel(
    private val getPaymentListUseCase: GetPaymentListUseCase,
    private val filterHelper: PaymentListFilterHelper,
    private val requestArchivalPaymentsUseCase: RequestArchivalPaymentsUseCase,
) : BaseViewModel<PaymentListViewModel.PaymentListState, Unit>(PaymentListViewModel.PaymentListState()) {

    /**
     * The execute lambda runs for each Async value from the use case's flow. It stores that value
     * and refilters it with state.filters. When async() gives null, filter receives null payments.
     */
    private fun observeArchivalPayments() {
        intent {
            asyncFlow(getPaymentListUseCase()).execute { async ->
                state.copy(
                    paymentsArchiveLocalRequest = async,
                    filteredPayments = filterHelper.filter(
                        state.filters,
                        async()?.payments,
                    ),
                )
            }
        }
    }

    /**
     * Remote is the default source. The use case returns Unit, so this only tracks the request's
     * progress in paymentsArchiveRemoteRequest and does not touch filteredPayments.
     */
    fun getPaymentList(
        sourceDecider: SourceDeciderModel = SourceDeciderModel.Remote,
    ) {
        intent {
            async {
                requestArchivalPaymentsUseCase(sourceDecider)
            }.execute { async ->
                state.copy(paymentsArchiveRemoteRequest = async)
            }
        }
    }

    /**
     * Observation of local payments is set up before the remote request is started. Each call
     * repeats both steps.
     */
    fun initialize() {
        observeArchivalPayments()
        getPaymentList(SourceDeciderModel.Remote)
    }

    /**
     * Only paymentType is cleared, and the other filter fields are kept. The list is recomputed
     * from the last local result, so null payments are passed when no data has arrived yet.
     */
    fun removePaymentTypeFilter() {
        intent {
            state.filters.let {
                val model = it.copy(
                    paymentType = null,
                )
                reduce {
                    state.copy(
                        filters = model,
                        filteredPayments = filterHelper.filter(
                            model,
                            state
                                .paymentsArchiveLocalRequest()
                                ?.payments,
                        ),
                    )
                }
            }
        }
    }

    /**
     * This is the same pattern as removePaymentTypeFilter, here clearing only paymentDate.
     */
    fun removePaymentDateFilter() {
        intent {
            state.filters.let {
                val model = it.copy(
                    paymentDate = null,
                )
                reduce {
                    state.copy(
                        filters = model,
                        filteredPayments = filterHelper.filter(
                            model,
                            state
                                .paymentsArchiveLocalRequest()
                                ?.payments,
                        ),
                    )
                }
            }
        }
    }

    /**
     * This is the same pattern, clearing only amount.
     */
    fun removePaymentAmountFilter() {
        intent {
            state.filters.let {
                val model = it.copy(
                    amount = null,
                )
                reduce {
                    state.copy(
                        filters = model,
                        filteredPayments = filterHelper.filter(
                            model,
                            state
                                .paymentsArchiveLocalRequest()
                                ?.payments,
                        ),
                    )
                }
            }
        }
    }

    /**
     * This is the same pattern, clearing only customerNumber.
     */
    fun removeCustomerNumberFilter() {
        intent {
            state.filters.let {
                val model = it.copy(
                    customerNumber = null,
                )
                reduce {
                    state.copy(
                        filters = model,
                        filteredPayments = filterHelper.filter(
                            model,
                            state
                                .paymentsArchiveLocalRequest()
                                ?.payments,
                        ),
                    )
                }
            }
        }
    }

    fun removeFilters() {
        intent {
            // Clearing uses EMPTY, while the state starts from INITIAL, so after clearing the
            // filters need not match the starting filters.
            val model = PaymentFilterModel.EMPTY
            reduce {
                state.copy(
                    filters = model,
                    filteredPayments = filterHelper.filter(
                        model,
                        state
                            .paymentsArchiveLocalRequest()
                            ?.payments,
                    ),
                )
            }
        }
    }

    /**
     * The whole filter model is replaced rather than merged with the current filters.
     */
    fun updateFilters(
        filters: PaymentFilterModel,
    ) {
        intent {
            reduce {
                state.copy(
                    filters = filters,
                    filteredPayments = filterHelper.filter(
                        filters,
                        state
                            .paymentsArchiveLocalRequest()
                            ?.payments,
                    ),
                )
            }
        }
    }

    /**
     * paymentsArchiveRemoteRequest tracks the refresh call, and paymentsArchiveLocalRequest holds
     * the observed data. filteredPayments stays null until a filter pass runs, and it is also null
     * whenever filter is given null payments and returns null.
     */
    data class PaymentListState(
        val paymentsArchiveRemoteRequest: Async<Unit> = Uninitialized,
        val paymentsArchiveLocalRequest: Async<PaymentArchiveRequestModel> = Uninitialized,
        val filteredPayments: ImmutableList<PaymentArchiveModel>? = null,
        val filters: PaymentFilterModel = PaymentFilterModel.INITIAL,
    )
}
