/*
 * Holds the invoice list's sort and source-type filter choices, starting from the passed
 * parameters; each setter replaces one field of the filter model through intent and reduce, and
 * clearAll sets both to null.
 */
package pl.welnolia.mtauron.features.main.invoices.filter

import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort

class InvoicesFilterViewModel(parameters: InvoicesFilterParameters) :
	BaseViewModel<InvoicesFilterViewModel.InvoicesFilterState, Unit>(
		initialState = InvoicesFilterState(parameters),
	) {

	fun setInvoiceDateSort(sort: InvoiceDateSort?) {
		intent {
			// Passing null clears only this choice; copy keeps the other field as it was.
			reduce { state.copy(filters = state.filters.copy(selectedSortDate = sort)) }
		}
	}

	fun setInvoiceSourceType(type: ContractType?) {
		intent {
			reduce { state.copy(filters = state.filters.copy(selectedSourceType = type)) }
		}
	}

	fun clearAll() {
		intent {
			reduce { state.copy(filters = state.filters.copy(selectedSortDate = null, selectedSourceType = null)) }
		}
	}

	data class InvoicesFilterState(val filters: InvoiceFilterModel) {
		constructor(parameters: InvoicesFilterParameters) : this(parameters.filters)

		/**
		 * True while either choice is set, so it turns false right after clearAll.
		 */
		val isResetAvailable: Boolean
			get() = filters.selectedSortDate != null || filters.selectedSourceType != null
	}
}
