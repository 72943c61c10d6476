/*
 * Holds the archival invoices screen state. A flow of locally stored invoices supplies the
 * unfiltered list, while a separate remote request only records its own progress. Every filter
 * change recomputes filteredInvoices from the latest local result through filterHelper. Filters
 * and filteredInvoices are updated together in one state copy, so they never disagree. initialize
 * starts the local observation before launching the remote fetch.
 */
package pl.welnolia.mtauron.features.main.archival

import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.asyncFlow
import pl.welnolia.mtauron.data.SourceDeciderModel
import pl.welnolia.mtauron.features.main.archival.components.ArchivalInvoiceFilterHelper
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesRequest
import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveModel

class ArchivalInvoicesViewModel(
	private val getArchivalInvoicesUseCase: GetArchivalInvoicesUseCase,
	private val requestArchivalInvoicesUseCase: RequestArchivalInvoicesUseCase,
	private val filterHelper: ArchivalInvoiceFilterHelper,
) : BaseViewModel<ArchivalInvoicesViewModel.ArchivalInvoicesState, Unit>(ArchivalInvoicesViewModel.ArchivalInvoicesState()) {
	
	/**
	 * Each emission from the use case replaces the local request and reapplies the current
	 * filters. While the request has no value, the ?. chain passes null invoices to the helper.
	 */
	private fun observeArchivalInvoices() {
		intent {
			asyncFlow(getArchivalInvoicesUseCase.invoke())
				.execute {
					state.copy(
						invoiceArchiveLocalRequest = it,
						filteredInvoices = filterHelper.filter(it.invoke()?.invoices, state.filters),
					)
				}
		}
	}
	
	fun getArchivalInvoices(sourceDecider: SourceDeciderModel = SourceDeciderModel.Remote) {
		intent {
			// Only the progress is kept, as Async<Unit>. Invoices reach state solely through the
			// observed local flow, never from this result.
			async { requestArchivalInvoicesUseCase.invoke(sourceDecider) }.execute { state.copy(invoiceArchiveRemoteRequest = it) }
		}
	}
	
	fun initialize() {
		// Observation is started first, so its collection is set up before the remote request is
		// launched.
		observeArchivalInvoices()
		getArchivalInvoices(SourceDeciderModel.Remote)
	}
	
	fun removeAllFilters() {
		intent {
			// Clearing uses EMPTY rather than INITIAL, the state's default, so the filters after
			// removal may differ from those at start.
			val newFilters = ArchivalInvoicesFilterModel.EMPTY
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, newFilters),
					filters = newFilters,
				)
			}
		}
	}
	
	fun removeCustomerNumberFilter() {
		intent {
			// The current filters are copied with one field nulled and the rest kept. The three
			// removers below follow the same pattern.
			val newFilters = state.filters.copy(
				customerNumber = null,
			)
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, newFilters),
					filters = newFilters,
				)
			}
		}
	}
	
	fun removeDateFilter() {
		intent {
			val newFilters = state.filters.copy(
				dateOfIssue = null,
			)
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, newFilters),
					filters = newFilters,
				)
			}
		}
	}
	
	fun removeDocumentNumberFilter() {
		intent {
			val newFilters = state.filters.copy(
				documentNumber = null,
			)
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, newFilters),
					filters = newFilters,
				)
			}
		}
	}
	
	fun removeDocumentTypeFilter() {
		intent {
			val newFilters = state.filters.copy(
				documentType = null,
			)
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, newFilters),
					filters = newFilters,
				)
			}
		}
	}
	
	fun updateFilters(value: ArchivalInvoicesFilterModel) {
		intent {
			// The whole model is replaced, so any field the caller leaves out is dropped, not
			// merged.
			reduce {
				state.copy(
					filteredInvoices = filterHelper.filter(state.invoiceArchiveLocalRequest.invoke()?.invoices, value),
					filters = value,
				)
			}
		}
	}
	
	/**
	 * filteredInvoices stays null until the first filtering runs.
	 */
	data class ArchivalInvoicesState(
		val invoiceArchiveRemoteRequest: Async<Unit> = Uninitialized,
		val invoiceArchiveLocalRequest: Async<ArchivalInvoicesRequest> = Uninitialized,
		val filteredInvoices: ImmutableList<InvoiceArchiveModel>? = null,
		val filters: ArchivalInvoicesFilterModel = ArchivalInvoicesFilterModel.INITIAL,
	)
}
