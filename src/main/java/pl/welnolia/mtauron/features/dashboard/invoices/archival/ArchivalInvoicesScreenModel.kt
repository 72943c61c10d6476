/*
 * Holds the archival invoices screen state: it loads the archive through a use case and keeps a
 * filtered view built from the loaded invoices and the current filters. Loading records the
 * request status and, on success, recomputes the view with the filters already stored. Each filter
 * change stores the new filters and recomputes the view from whatever invoices are loaded at that
 * moment, so filters can be set before loading finishes.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import invoices.InvoiceCustomer
import org.orbitmvi.orbit.syntax.IntentContext
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.features.dashboard.invoices.archival.components.ArchivalInvoiceFilterHelper
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesRequest

class ArchivalInvoicesScreenModel internal constructor(
    private val getArchivalInvoicesUseCase: GetArchivalInvoicesUseCase,
    private val filterHelper: ArchivalInvoiceFilterHelper,
    callInit: Boolean = true,
) : BaseScreenModel<ArchivalInvoicesScreenModel.ArchivalInvoicesState, Unit>(ArchivalInvoicesState()) {

    init {
        // Passing callInit as false skips the automatic load, leaving the caller to call
        // getArchivalInvoices.
        if (callInit) getArchivalInvoices()
    }

    fun getArchivalInvoices() {
        intent {
            async { getArchivalInvoicesUseCase() }.execute(state.invoiceArchiveRequest) {
                // Any status other than Success keeps the previous filteredInvoices, so the list
                // already shown stays in place while a reload runs or after a failure.
                state.copy(
                    invoiceArchiveRequest = it,
                    filteredInvoices = when (it) {
                        is Success -> filterHelper.filter(it().invoices, state.filters)
                        else -> state.filteredInvoices
                    },
                )
            }
        }
    }

    fun updateFilters(value: ArchivalInvoicesFilterModel) {
        intent {
            // The whole filter model is replaced, not merged with the current one.
            reduce { buildFilteredState(filters = value) }
        }
    }

    fun removeCustomerNumberFilter() {
        intent {
            // Each remove call clears only its own field and keeps the other filters.
            val newFilters = state.filters.copy(customerNumber = null)
            reduce { buildFilteredState(newFilters) }
        }
    }

    fun removeDateFilter() {
        intent {
            val newFilters = state.filters.copy(date = null)
            reduce { buildFilteredState(newFilters) }
        }
    }

    fun removeDocumentNumberFilter() {
        intent {
            val newFilters = state.filters.copy(documentNumber = null)
            reduce { buildFilteredState(newFilters) }
        }
    }

    fun removeDocumentTypeFilter() {
        intent {
            val newFilters = state.filters.copy(documentType = null)
            reduce { buildFilteredState(newFilters) }
        }
    }

    fun removeAllFilters() {
        intent {
            // EMPTY is used here, while a new state starts from INITIAL, so clearing every filter
            // need not give the starting filters.
            val newFilters = ArchivalInvoicesFilterModel.EMPTY
            reduce { buildFilteredState(newFilters) }
        }
    }

    // Stores the given filters and re-applies them to the already loaded invoices.
    private fun IntentContext<ArchivalInvoicesState>.buildFilteredState(
        filters: ArchivalInvoicesFilterModel,
    ): ArchivalInvoicesState = state.copy(
        filters = filters,
        filteredInvoices = filterHelper.filter(state.invoiceArchiveRequest.invoke()?.invoices, filters),
    )

    /**
     * filteredInvoices stays null until the first successful load or filter change fills it.
     */
    data class ArchivalInvoicesState(
        val invoiceArchiveRequest: Async<ArchivalInvoicesRequest> = Uninitialized,
        val filteredInvoices: InvoiceCustomer? = null,
        val filters: ArchivalInvoicesFilterModel = ArchivalInvoicesFilterModel.INITIAL,
    )
}
