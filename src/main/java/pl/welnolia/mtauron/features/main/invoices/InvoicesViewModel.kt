/*
 * Loads every invoice through one async request and keeps a filtered copy that the screen shows
 * and edits. When the request succeeds, getInvoices stores it and filters it with the current
 * filters. Each filter method runs the helper again on the stored request. The checkbox methods
 * rewrite only filteredInvoices. So a change of filter rebuilds the list from invoicesRequest and
 * drops any ticks made before it. pay sums the ticked payments, starts a pre-transaction, logs the
 * total, posts a navigation side effect and records the outcome in payRequest.
 */
package pl.welnolia.mtauron.features.main.invoices

import kotlinx.collections.immutable.ImmutableList
import com.ionspin.kotlin.bignum.decimal.BigDecimal
import kotlinx.collections.immutable.toImmutableList
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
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
import pl.welnolia.mtauron.features.main.invoices.filter.InvoiceFilterModel
import pl.welnolia.mtauron.features.main.invoices.model.Invoice
import pl.welnolia.mtauron.features.main.invoices.model.getPaymentsForAutoPay

class InvoicesViewModel(
    private val invoiceRepository: InvoiceRepository,
    private val invoiceFilterHelper: InvoiceFilterHelper,
    private val paymentRepository: PaymentRepository,
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider
) : BaseViewModel<InvoicesViewModel.InvoicesState, InvoicesViewModel.InvoicesSideEffect>(InvoicesViewModel.InvoicesState()) {

    fun initialize() {
        getInvoices()
    }

    // Reuses the current request state unless a refresh is forced
    fun getInvoices(forceUpdate: Boolean = false) = intent {
        val askAboutInvoicesForAllUsers = async { invoiceRepository.getAllInvoices() }
        // When forceUpdate is false the existing request is passed in, so a repeat call reuses it.
        // filteredInvoices changes only on Success, so loading and failure states keep the list
        // shown before.
        askAboutInvoicesForAllUsers.execute(state.invoicesRequest.takeIf { forceUpdate.not() }) {
            state.copy(
                invoicesRequest = it,
                filteredInvoices = if (it is Success) invoiceFilterHelper.filter(it(), state.filters) else state.filteredInvoices,
            )
        }
    }

    fun updateFilters(filters: InvoiceFilterModel) = intent {
        reduce {
            state.copy(filters = filters, filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters))
        }
    }

    fun removeSelectedSortDate() = intent {
        // Clearing only the date keeps the source type filter and runs the helper again on the
        // full request, not on the list already filtered.
        val filters = state.filters.copy(selectedSortDate = null)
        reduce {
            state.copy(filters = filters, filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters))
        }
    }

    fun removeSelectedSourceType() = intent {
        val filters = state.filters.copy(selectedSourceType = null)
        reduce {
            state.copy(filters = filters, filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters))
        }
    }

    fun removeAllFilters() = intent {
        // A copy with both fields cleared keeps any other fields of the filter model as they were.
        val filters = state.filters.copy(selectedSortDate = null, selectedSourceType = null)
        reduce {
            state.copy(filters = filters, filteredInvoices = invoiceFilterHelper.filter(state.invoicesRequest(), filters))
        }
    }

    fun onPayAllCheckboxChange(value: Boolean) = intent {
        val invoices = state.filteredInvoices?.map {
            it.copy(payment = it.payment.copy(
                checked = value || it.payment.paymentType == PaymentModelType.OVERDUE)
            )
        }
        reduce { state.copy(filteredInvoices = invoices?.toImmutableList()) }
    }

    fun onPaymentCheckChanged(isChecked: Boolean, documentId: String) = intent {
        val invoices = state.filteredInvoices?.map {
            // Matching is by documentId. If several invoices share an id, all of them take the new
            // checked value.
            if (it.payment.documentId == documentId) {
                it.copy(payment = it.payment.copy(checked = isChecked))
            } else {
                it
            }
        }
        reduce { state.copy(filteredInvoices = invoices?.toImmutableList()) }
    }

    fun pay() = intent {
        async {
            // The payments come from the filtered list, so only invoices visible under the current
            // filters can be paid.
            val paymentModels = state.filteredInvoices.getPaymentsForAutoPay()
            val preTransactionResponse = paymentRepository.startPreTransactionInvoice(paymentModels)
            // For amounts 10.50 and 20 the fold gives 30.50. An empty list gives ZERO.
            val sum: BigDecimal = paymentModels
                .map { it.amount }
                .fold(BigDecimal.ZERO) { sum, element -> sum + element }

            welnoliaFirebaseProvider.logEvent("Zapłać", params = *arrayOf("Kwota_płatności" to sum.toString()))
            // The side effect is posted inside the async block, before execute records the Success
            // in payRequest. If startPreTransactionInvoice throws, the code never gets here and
            // there is no navigation.
            postSideEffect(InvoicesSideEffect.NavigateToTeldaTorPayment(preTransactionResponse))
            preTransactionResponse
        }.execute { state.copy(payRequest = it) }
    }

    sealed class InvoicesSideEffect {
        data class NavigateToTeldaTorPayment(val model: PreTransactionResponseModel) : InvoicesSideEffect()
    }

    data class InvoicesState(
        val filters: InvoiceFilterModel = InvoiceFilterModel.EMPTY,
        val invoicesRequest: Async<ImmutableList<Invoice>> = Uninitialized,
        val payRequest: Async<PreTransactionResponseModel> = Uninitialized,
        val filteredInvoices: ImmutableList<Invoice>? = null,
    ) {
        /**
         * This is true while nothing is loaded, because the null list falls back to true, and also
         * for an empty list.
         */
        val payAllChecked: Boolean = filteredInvoices?.all { it.payment.checked } ?: true

        /**
         * Only checked invoices that are NOT_PAID count toward the total. It is null before a list
         * exists and ZERO when none match.
         */
        val toPay: BigDecimal? = filteredInvoices?.filter { it.payment.checked && it.payment.status == PaymentStatus.NOT_PAID }?.map { it.payment.amount }?.fold(BigDecimal.ZERO) { sum, element -> sum + element }

        val isAnyOverdue: Boolean = filteredInvoices?.any { it.payment.paymentType == PaymentModelType.OVERDUE } == true


        /**
         * The checkbox is enabled only if at least one CURRENT invoice is still NOT_PAID. A null
         * list gives false.
         */
        val checkBoxEnabled = filteredInvoices?.any { it.payment.paymentType == PaymentModelType.CURRENT
                && it.payment.status == PaymentStatus.NOT_PAID
        } == true

        /**
         * Unlike the fields above, which are computed once when the state is built, this getter is
         * evaluated each time it is read.
         */
        val hasAnyFilter: Boolean
            get() = filters.selectedSortDate != null || filters.selectedSourceType != null
    }
}
