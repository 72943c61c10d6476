/*
 * Holds the invoice screen's state: it loads all invoices, keeps a filtered copy, tracks which
 * payments are ticked for paying, and starts a payment for the ticked ones. Every public method
 * runs inside intent and changes state only by copying InvoicesState. The full result stays in
 * invoicesRequest, while filteredInvoices is rebuilt from it through invoiceFilterHelper whenever
 * the filters change. The checkbox methods edit filteredInvoices directly. pay reads that list and
 * then posts a navigation side effect, so checks made before calling it decide what gets paid.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import U6.t_2
import Z7.b_2
import java.math.BigDecimal
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import pl.welnolia.mtauron.domain.model.PreTransactionResponseModel
import pl.welnolia.mtauron.features.dashboard.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.Invoice
import pl.welnolia.mtauron.features.dashboard.invoices.model.getPaymentsForAutoPay

internal class InvoicesViewModel(
    private val invoiceRepository: InvoiceRepository,
    private val invoiceFilterHelper: InvoiceFilterHelper,
    private val paymentRepository: PaymentRepository,
) : BaseViewModel<InvoicesViewModel.InvoicesState, InvoicesViewModel.InvoicesSideEffect>(
    initialState = InvoicesState(),
) {

    fun initialize() {
        getInvoices()
    }

    /**
     * With forceUpdate false the current invoicesRequest is passed as value to execute; with true,
     * null is passed instead.
     */
    fun getInvoices(forceUpdate: Boolean = false) {
        intent {
            async {
                invoiceRepository.getAllInvoices()
            }.execute(
                value = if (forceUpdate) null else state.invoicesRequest,
            ) {
                // The filtered list is rebuilt only on Success. While loading or on failure, the
                // previous filtered list stays in state.
                state.copy(
                    invoicesRequest = it,
                    filteredInvoices = if (it is Success) {
                        invoiceFilterHelper.filter(it(), state.filters)
                    } else {
                        state.filteredInvoices
                    },
                )
            }
        }
    }

    fun onPayAllCheckboxChange(value: Boolean) {
        intent {
            // With no loaded list this stays null, and the state keeps a null list.
            val filteredInvoices = state.filteredInvoices?.map { invoice ->
                invoice.copy(
                    payment = invoice.payment.copy(
                        checked = value || invoice.payment.paymentType == PaymentModelType.OVERDUE,
                    ),
                )
            }
            reduce {
                state.copy(filteredInvoices = filteredInvoices?.let { t_2.O(it) })
            }
        }
    }

    fun onPaymentCheckChanged(isChecked: Boolean, documentId: String) {
        intent {
            // Only payments whose documentId matches are changed. Duplicate ids are all set to the
            // same value, and an unknown id changes nothing.
            val filteredInvoices = state.filteredInvoices?.map { invoice ->
                if (invoice.payment.documentId == documentId) {
                    invoice.copy(
                        payment = invoice.payment.copy(
                            checked = isChecked,
                        ),
                    )
                } else {
                    invoice
                }
            }
            reduce {
                state.copy(filteredInvoices = filteredInvoices?.let { t_2.O(it) })
            }
        }
    }

    fun pay() {
        intent {
            async {
                // The payable set is taken from the filtered, user-checked list, so hidden
                // invoices are not part of this payment.
                val invoices = getPaymentsForAutoPay(state.filteredInvoices)
                val response = paymentRepository.startPreTransactionInvoice(invoices)
                // The amounts are summed from zero with BigDecimal, so no rounding happens. For
                // example, 10.50 and 4.50 are logged as "15.00".
                val amount = invoices.map { it.amount }
                    .fold(BigDecimal.valueOf(0L)) { acc, bigDecimal -> acc.add(bigDecimal) }
                welnoliaServiceProvider.logEvent(
                    name = R.string.analyticsPayAction,
                    params = *arrayOf(
                        Pair(R.string.analyticsPaymentAmountParameter, amount.toString()),
                    ),
                )
                // Navigation is posted only after startPreTransactionInvoice returns. If that call
                // throws, nothing is logged and no side effect is sent.
                postSideEffect(InvoicesSideEffect.NavigateToTeldaTorPayment(response))
                return@async response
            }.execute { state.copy(payRequest = it) }
        }
    }

    fun removeAllFilters() {
        intent {
            // Both sort date and source type are cleared in one reduce, and the list is
            // re-filtered from the full invoice result.
            val filters = state.filters.copy(selectedSortDate = null, selectedSourceType = null)
            reduce {
                state.copy(
                    filters = filters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters),
                )
            }
        }
    }

    fun removeSelectedSortDate() {
        intent {
            val filters = state.filters.copy(selectedSortDate = null)
            reduce {
                state.copy(
                    filters = filters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters),
                )
            }
        }
    }

    fun removeSelectedSourceType() {
        intent {
            val filters = state.filters.copy(selectedSourceType = null)
            reduce {
                state.copy(
                    filters = filters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters),
                )
            }
        }
    }

    fun updateFilters(filters: InvoiceFilterModel) {
        intent {
            reduce {
                state.copy(
                    filters = filters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters),
                )
            }
        }
    }

    /**
     * checkBoxEnabled, payAllChecked, isAnyOverdue and toPay are computed once when each copy is
     * made, so every state copy carries values matching its own list.
     */
    data class InvoicesState(
        val filters: InvoiceFilterModel = InvoiceFilterModel.EMPTY,
        val invoicesRequest: Async<b_2<Invoice>> = Uninitialized,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
        val filteredInvoices: b_2<Invoice>? = null,
    ) {
        val checkBoxEnabled: Boolean = filteredInvoices.orEmpty().any {
            it.payment.paymentType == PaymentModelType.CURRENT &&
                it.payment.status == PaymentStatus.NOT_PAID
        }

        /**
         * all() is true on an empty or null list, so payAllChecked reads true when nothing is
         * loaded.
         */
        val payAllChecked: Boolean = filteredInvoices.orEmpty().all { it.payment.checked }

        val isAnyOverdue: Boolean = filteredInvoices.orEmpty().any {
            it.payment.paymentType == PaymentModelType.OVERDUE
        }

        val hasAnyFilter: Boolean
            get() = (filters.selectedSortDate != null || filters.selectedSourceType != null)

        /**
         * toPay is null when no list exists, and zero when nothing checked is unpaid. For example,
         * checked unpaid amounts 100 and 20.5 give 120.5, and checked paid invoices add nothing.
         */
        val toPay: BigDecimal? = filteredInvoices
            ?.filter {
                it.payment.checked &&
                    it.payment.status == PaymentStatus.NOT_PAID
            }
            ?.map { invoice -> invoice.payment.amount }
            ?.fold(BigDecimal.valueOf(0L)) { acc, bigDecimal -> acc.add(bigDecimal) }
    }

    /**
     * This side effect carries the pre-transaction response from pay to whoever handles
     * navigation.
     */
    sealed class InvoicesSideEffect {
        data class NavigateToTeldaTorPayment(val model: PreTransactionResponseModel) : InvoicesSideEffect()
    }
}
