/*
 * Keeps the state of an archival-invoice filter form, starting from the filter model and
 * customer-number list in the given parameters. Each setter runs an intent whose reduce copies the
 * current state with one filter field replaced, so the other fields stay as they are. Reset swaps
 * in the EMPTY model. The state works out whether the reset button is enabled from the current
 * filter fields.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import androidx.compose.runtime.Stable
import collections.AgreementList
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveDateSort

class ArchivalInvoiceFilterViewModel(
    parameters: ArchivalInvoiceFilterParameters,
) : BaseViewModel<ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState, Unit>(
    initialState = ArchivalInvoiceFilterState(parameters),
) {
    /**
     * Replaces the whole filter model, sort type included, with EMPTY, while
     * availableCustomerNumbers stays unchanged.
     */
    fun resetFilters() {
        intent(true) {
            reduce {
                state.copy(filters = ArchivalInvoicesFilterModel.EMPTY)
            }
        }
    }

    /**
     * Passing null clears the customer-number filter, which is one of the fields
     * resetButtonEnabled checks.
     */
    fun setCustomerNumberFilter(value: String?) {
        intent(true) {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        customerNumber = value,
                    )
                )
            }
        }
    }

    fun setDateOfIssueFilter(value: DateFromTo?) {
        intent(true) {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        dateOfIssue = value,
                    )
                )
            }
        }
    }

    /**
     * The sort is non-null and is not checked by resetButtonEnabled, so changing only the sort
     * leaves the reset button disabled.
     */
    fun setDateSortFilter(sort: InvoiceArchiveDateSort) {
        intent(true) {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        sortType = sort,
                    )
                )
            }
        }
    }

    fun setDocumentNumberFilter(value: String?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentNumber = value,
                    )
                )
            }
        }
    }

    fun setDocumentTypeFilter(value: DocumentType?) {
        intent(true) {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentType = value,
                    )
                )
            }
        }
    }

    @Stable
    data class ArchivalInvoiceFilterState(
        val filters: ArchivalInvoicesFilterModel,
        val availableCustomerNumbers: AgreementList,
    ) {
        /**
         * Builds the initial state by taking both the filters and the customer numbers from the
         * parameters.
         */
        constructor(parameters: ArchivalInvoiceFilterParameters) : this(
            parameters.archivalInvoicesFilterModel,
            parameters.customerNumbers,
        )

        /**
         * Computed on each read from four fields, ignoring sortType. For example, with only
         * sortType set it gives false, and with documentType also set it gives true.
         */
        val resetButtonEnabled: Boolean
            get() = filters.documentNumber != null ||
                filters.customerNumber != null ||
                filters.dateOfIssue != null ||
                filters.documentType != null
    }
}
