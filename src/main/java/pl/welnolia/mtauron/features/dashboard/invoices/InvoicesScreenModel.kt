/*
 * Screen model for the invoice list: it loads invoices, keeps a filtered copy whose payment check
 * marks the user toggles, and starts a payment for the checked ones. The full loaded list stays in
 * invoicesRequest, and every filter change rebuilds filteredInvoices from that list. Check changes
 * edit filteredInvoices only, and pay reads its payments from that list. The flags and totals that
 * InvoicesState derives all come from filteredInvoices, so they follow each reduce.
 */
package pl.welnolia.mtauron.features.dashboard.invoices

import coil3.network.g_2
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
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
import y7.b

@Suppress("MagicNumber")
class InvoicesScreenModel(
    private val invoiceRepository: InvoiceRepository,
    private val invoiceFilterHelper: InvoiceFilterHelper,
    private val paymentRepository: PaymentRepository,
    callInit: Boolean = true,
) : BaseScreenModel<InvoicesScreenModel.InvoicesState, InvoicesScreenModel.InvoicesSideEffect>(
    InvoicesScreenModel.InvoicesState(),
) {
    /**
     * Passing callInit = false builds the model without starting a load, so getInvoices must then
     * be called explicitly.
     */
    init {
        if (callInit) {
            getInvoices()
        }
    }

    /**
     * Unless forceUpdate is true, the stored invoicesRequest is handed to execute as the current
     * state; a forced refresh passes null instead.
     */
    fun getInvoices(forceUpdate: Boolean = false) {
        intent {
            async {
                invoiceRepository.getAllInvoices()
            }.execute(
                currentState = if (forceUpdate) null else state.invoicesRequest,
            ) {
                state.copy(
                    invoicesRequest = it,
                    filteredInvoices =
                        if (it is Success) {
                            invoiceFilterHelper.filter(it.invoke(), state.filters)
                        } else {
                            state.filteredInvoices
                        },
                )
            }
        }
    }

    /**
     * Overdue invoices stay checked whatever the value. For example, value = false on one OVERDUE
     * and one CURRENT invoice leaves the OVERDUE one checked and unchecks only the CURRENT one.
     */
    fun onPayAllCheckboxChange(value: Boolean) {
        intent {
            val updatedInvoices =
                state.filteredInvoices?.map { invoice ->
                    invoice.copy(
                        payment =
                            invoice.payment.copy(
                                checked = value || invoice.payment.paymentType == PaymentModelType.OVERDUE,
                            ),
                    )
                }
            // The map runs outside reduce on the state read at that moment, and the result is then
            // passed through g_2.c0 before it is stored.
            reduce {
                state.copy(
                    filteredInvoices = updatedInvoices?.let { g_2.c0(it) },
                )
            }
        }
    }

    /**
     * Matches by payment documentId and leaves every other invoice untouched. Unlike the pay-all
     * toggle, this applies isChecked even to overdue invoices.
     */
    fun onPaymentCheckChanged(
        isChecked: Boolean,
        documentId: String,
    ) {
        intent {
            val updatedInvoices =
                state.filteredInvoices?.map { invoice ->
                    if (invoice.payment.documentId == documentId) {
                        invoice.copy(payment = invoice.payment.copy(checked = isChecked))
                    } else {
                        invoice
                    }
                }
            reduce {
                state.copy(
                    filteredInvoices = updatedInvoices?.let { g_2.c0(it) },
                )
            }
        }
    }

    /**
     * If startPreTransactionInvoice throws, the logging and navigation steps are skipped and the
     * failure reaches payRequest through execute.
     */
    fun pay() {
        intent {
            async {
                val invoicesToPay = getPaymentsForAutoPay(state.filteredInvoices)
                val preTransactionModel = paymentRepository.startPreTransactionInvoice(invoicesToPay)

                welnoliaServiceProvider.logEvent(
                    eventName = R.string.analyticsPayAction,
                    eventParams = *arrayOf(
                        Pair(
                            R.string.analyticsPaymentAmountParameter,
                            invoicesToPay.sumOf { it.amount }.toString(),
                        ),
                    ),
                )

                // The navigation side effect is posted inside the async block, before the block
                // returns and payRequest is updated with its result.
                postSideEffect(
                    InvoicesSideEffect.NavigateToTeldaTorPayment(preTransactionModel)
                )
                preTransactionModel
            }.execute {
                state.copy(payRequest = it)
            }
        }
    }

    // Filter methods
    fun removeAllFilters() {
        // Every filter method rebuilds filteredInvoices from the loaded invoicesRequest rather
        // than from the current filteredInvoices, so removing a filter brings back the invoices it
        // had hidden.
        intent {
            val updatedFilters = state.filters.copy(selectedSortDate = null, selectedSourceType = null)
            reduce {
                state.copy(
                    filters = updatedFilters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest.invoke(), updatedFilters),
                )
            }
        }
    }

    fun removeSelectedSortDate() {
        intent {
            val updatedFilters = state.filters.copy(selectedSortDate = null)
            reduce {
                state.copy(
                    filters = updatedFilters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest.invoke(), updatedFilters),
                )
            }
        }
    }

    fun removeSelectedSourceType() {
        intent {
            val updatedFilters = state.filters.copy(selectedSourceType = null)
            reduce {
                state.copy(
                    filters = updatedFilters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest.invoke(), updatedFilters),
                )
            }
        }
    }

    fun updateFilters(filters: InvoiceFilterModel) {
        intent {
            reduce {
                state.copy(
                    filters = filters,
                    filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest.invoke(), filters),
                )
            }
        }
    }

    data class InvoicesState(
        val filters: InvoiceFilterModel = InvoiceFilterModel.EMPTY,
        val invoicesRequest: Async<b<Invoice>> = Uninitialized,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
        val filteredInvoices: b<Invoice>? = null,
    ) {
        /**
         * With no list (null), this counts as all checked and is true. With an empty list, all
         * also returns true.
         */
        val payAllChecked: Boolean =
            filteredInvoices?.all { it.payment.checked } ?: true

        /**
         * Stays null while there is no list. Only checked and NOT_PAID payments are counted:
         * checked unpaid amounts of 50 and 30 plus a checked paid 20 give 80.
         */
        val toPay =
            filteredInvoices
                ?.filter { it.payment.checked && it.payment.status == PaymentStatus.NOT_PAID }
                ?.sumOf { it.payment.amount }

        val isAnyOverdue = filteredInvoices?.any { it.payment.paymentType == PaymentModelType.OVERDUE } ?: false

        /**
         * True only when some CURRENT invoice is still NOT_PAID; overdue invoices alone leave the
         * checkbox disabled.
         */
        val checkBoxEnabled = filteredInvoices?.any {
            it.payment.paymentType == PaymentModelType.CURRENT && it.payment.status == PaymentStatus.NOT_PAID
        } ?: false

        /**
         * This one is a getter, so it is read from filters on each access instead of being stored.
         */
        val hasAnyFilter: Boolean get() = filters.selectedSortDate != null || filters.selectedSourceType != null
    }

    sealed class InvoicesSideEffect {
        data class NavigateToTeldaTorPayment(
            val model: PreTransactionResponseModel,
        ) : InvoicesSideEffect()
    }
}
