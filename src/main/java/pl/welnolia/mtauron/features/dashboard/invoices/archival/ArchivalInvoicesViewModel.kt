/*
 * Holds the state for an archival invoices screen, where one request fetches the archive from a
 * chosen source and a separate subscription keeps the locally stored archive plus a filtered view
 * of it. Every filter action rebuilds the filtered result from the latest local invoices and the
 * new filter model inside a single reduce, so the stored filters and the result always change
 * together. initialize starts the local subscription before it sends the remote request. The
 * remote request's state records only its progress, not the invoices.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import Z7.b_2
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.core.state.Uninitialized
import pl.welnolia.mtauron.core.state.async
import pl.welnolia.mtauron.core.state.asyncFlow
import pl.welnolia.mtauron.data.model.SourceDecider
import pl.welnolia.mtauron.features.dashboard.invoices.archival.components.ArchivalInvoiceFilterHelper
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesRequest

class ArchivalInvoicesViewModel(
    private val getArchivalInvoicesUseCase: GetArchivalInvoicesUseCase,
    private val requestArchivalInvoicesUseCase: RequestArchivalInvoicesUseCase,
    private val filterHelper: ArchivalInvoiceFilterHelper,
) : BaseViewModel<ArchivalInvoicesViewModel.ArchivalInvoicesState, Unit>(
    initialState = ArchivalInvoicesState(),
) {
    /**
     * invoiceArchiveRemoteRequest carries Unit, so it tracks only loading and failure. The
     * invoices themselves come from invoiceArchiveLocalRequest, and filteredInvoices stays null
     * until filterHelper produces a result.
     */
    data class ArchivalInvoicesState(
        val invoiceArchiveRemoteRequest: Async<Unit> = Uninitialized,
        val invoiceArchiveLocalRequest: Async<ArchivalInvoicesRequest> = Uninitialized,
        val filteredInvoices: b_2? = null,
        val filters: ArchivalInvoicesFilterModel = ArchivalInvoicesFilterModel.INITIAL,
    )

    /**
     * The observer is started before the remote fetch is requested.
     */
    fun initialize() {
        observeArchivalInvoices()
        getArchivalInvoices(SourceDecider.Remote)
    }

    /**
     * If no local archive is held yet, the helper receives null invoices, but the chosen filters
     * are still stored and are applied later when the local subscription emits.
     */
    fun updateFilters(value: ArchivalInvoicesFilterModel) {
        intent {
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        value,
                    ),
                    filters = value,
                )
            }
        }
    }

    /**
     * This sets EMPTY rather than INITIAL, so the cleared model may differ from the one the state
     * starts with.
     */
    fun removeAllFilters() {
        intent {
            val filters = ArchivalInvoicesFilterModel.EMPTY
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        filters,
                    ),
                    filters = filters,
                )
            }
        }
    }

    /**
     * Each remove method clears one field of the current filters, keeps the rest, and refilters.
     * For example, a date filter plus a document type filter becomes a document type filter only.
     */
    fun removeDateFilter() {
        intent {
            val filters = state.filters.copy(date = null)
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        filters,
                    ),
                    filters = filters,
                )
            }
        }
    }

    fun removeCustomerNumberFilter() {
        intent {
            val filters = state.filters.copy(customerNumber = null)
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        filters,
                    ),
                    filters = filters,
                )
            }
        }
    }

    fun removeDocumentTypeFilter() {
        intent {
            val filters = state.filters.copy(documentType = null)
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        filters,
                    ),
                    filters = filters,
                )
            }
        }
    }

    fun removeDocumentNumberFilter() {
        intent {
            val filters = state.filters.copy(documentNumber = null)
            reduce {
                state.copy(
                    filteredInvoices = filterHelper.filter(
                        state.invoiceArchiveLocalRequest()?.invoices,
                        filters,
                    ),
                    filters = filters,
                )
            }
        }
    }

    /**
     * The source defaults to Remote. The state stores only the Async progress of this request, and
     * each call replaces the previous one's value.
     */
    fun getArchivalInvoices(sourceDecider: SourceDecider = SourceDecider.Remote) {
        intent {
            async { requestArchivalInvoicesUseCase(sourceDecider) }
                .execute { state.copy(invoiceArchiveRemoteRequest = it) }
        }
    }

    // Keeps the filtered list in sync with the locally stored invoice archive.
    private fun observeArchivalInvoices() {
        // Each emission is filtered with state.filters as they are at that moment, so filters
        // chosen before the archive loaded are applied to the new data.
        intent {
            asyncFlow(getArchivalInvoicesUseCase())
                .execute { async ->
                    state.copy(
                        invoiceArchiveLocalRequest = async,
                        filteredInvoices = filterHelper
                            .filter(async()?.invoices, state.filters),
                    )
                }
        }
    }
}
