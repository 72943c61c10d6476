/*
 * Holds the filter choices for the archival invoice list and the customer numbers a user can pick
 * from. The state starts from the values passed in through the parameters. Each setter runs a
 * reduce inside intent that copies the current filters with one field changed, so the other
 * choices are kept. The Unit type argument means no separate side-effect type is declared.
 */
package pl.welnolia.mtauron.features.main.archival.filter

import kotlinx.collections.immutable.ImmutableList
import pl.welnolia.mtauron.core.state.BaseViewModel
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort

class ArchivalInvoiceFilterViewModel(
    parameters: ArchivalInvoiceFilterParameters
) : BaseViewModel<
        ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState,
        Unit>(ArchivalInvoiceFilterViewModel.ArchivalInvoiceFilterState(parameters)) {

    data class ArchivalInvoiceFilterState(
        val filters: ArchivalInvoicesFilterModel,
        val availableCustomerNumbers: ImmutableList<String>
    ) {
        /**
         * Fills both fields from the parameters, so the screen opens with the caller's current
         * filters instead of blank ones.
         */
        constructor(parameters: ArchivalInvoiceFilterParameters) : this(
            filters = parameters.archivalInvoicesFilterModel,
            availableCustomerNumbers = parameters.customerNumbers
        )

        /**
         * Sort order is not checked, so changing only sortType leaves the button disabled. Any one
         * non-null field among the four enables it; for example, setting only customerNumber gives
         * true.
         */
        val resetButtonEnabled: Boolean
            get() = filters.documentNumber != null || filters.customerNumber != null || filters.dateOfIssue != null || filters.documentType != null
    }

    /**
     * Passing null clears just this filter. The document number, date and document type setters
     * behave the same way.
     */
    fun setCustomerNumberFilter(customerNumber: String?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        customerNumber = customerNumber
                    )
                )
            }
        }
    }

    fun setDocumentNumberFilter(documentNumber: String?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentNumber = documentNumber
                    )
                )
            }
        }
    }

    fun setDateOfIssueFilter(dateOfIssue: DateFromTo?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        dateOfIssue = dateOfIssue
                    )
                )
            }
        }
    }

    /**
     * The sort parameter is non-null, so this setter cannot clear the sort.
     */
    fun setDateSortFilter(sort: InvoiceArchiveDateSort) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        sortType = sort
                    )
                )
            }
        }
    }

    fun setDocumentTypeFilter(documentType: DocumentType?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentType = documentType
                    )
                )
            }
        }
    }

    /**
     * Only filters is replaced. availableCustomerNumbers is kept, so the picker options stay after
     * a reset.
     */
    fun resetFilters() {
        intent {
            reduce {
                state.copy(
                    filters = ArchivalInvoicesFilterModel.EMPTY
                )
            }
        }
    }
}
