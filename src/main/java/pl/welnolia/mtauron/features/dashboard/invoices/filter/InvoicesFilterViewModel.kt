/*
 * Keeps the sort and source-type filter choices for the invoice list, starting from the filters
 * passed in through the parameters. Each public method runs an intent whose reduce swaps in a
 * copied filter model, and the state reports whether any choice can be reset.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.InvoiceDateSort
import pl.welnolia.mtauron.features.dashboard.invoices.model.SourceType

class InvoicesFilterViewModel(
    parameters: InvoicesFilterParameters
) : BaseViewModel<InvoicesFilterViewModel.InvoicesFilterState, Unit>(
    initState = InvoicesFilterState(parameters)
) {

    /**
     * Sets both choices back to null, so isResetAvailable returns false afterwards.
     */
    fun clearAll() = intent(strongReference = true) {
        reduce {
            state.copy(filters = state.filters.copy(selectedSortDate = null, selectedSourceType = null))
        }
    }

    /**
     * Replaces only the sort choice and keeps the current source type.
     */
    fun setInvoiceDateSort(value: InvoiceDateSort) = intent(strongReference = true) {
        reduce {
            state.copy(filters = state.filters.copy(selectedSortDate = value))
        }
    }

    fun setInvoiceSourceType(value: SourceType) = intent(strongReference = true) {
        reduce {
            state.copy(filters = state.filters.copy(selectedSourceType = value))
        }
    }

    data class InvoicesFilterState(val filters: InvoiceFilterModel) {

        constructor(parameters: InvoicesFilterParameters) : this(
            filters = parameters.filters
        )

        /**
         * True when at least one choice is set; for example, a sort set with no source type still
         * gives true.
         */
        fun isResetAvailable() =
            filters.selectedSortDate != null || filters.selectedSourceType != null
    }
}
