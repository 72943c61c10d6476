/*
 * Holds the archival-invoice filter screen state and changes it one field at a time. The state
 * starts from the parameters' filter model and customer numbers. Each setter copies the state with
 * one filter field replaced inside a reduce, and resetFilters swaps in the whole EMPTY filter
 * model. No method changes availableCustomerNumbers after construction.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.DocumentType
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.InvoiceArchiveDateSort
import y7.b

class ArchivalInvoiceFilterScreenModel(
    parameters: ArchivalInvoiceFilterParameters,
) : BaseScreenModel<ArchivalInvoiceFilterScreenModel.ArchivalInvoiceFilterState, Unit>(ArchivalInvoiceFilterState(parameters)) {

    data class ArchivalInvoiceFilterState(
        val filters: ArchivalInvoicesFilterModel,
        val availableCustomerNumbers: b,
    ) {

        constructor(parameters: ArchivalInvoiceFilterParameters) : this(
            filters = parameters.archivalInvoicesFilterModel,
            availableCustomerNumbers = parameters.customerNumbers,
        )

        /**
         * Checks only four fields and skips dateSort, so with documentNumber, customerNumber,
         * dateOfIssue and documentType all null, a changed sort alone leaves this false.
         */
        val resetButtonEnabled: Boolean
            get() = filters.documentNumber != null || filters.customerNumber != null || filters.dateOfIssue != null || filters.documentType != null
    }

    fun setDocumentNumberFilter(value: String?) {
        // This setter alone uses blockingIntent rather than intent, so keep that distinction when
        // editing it.
        blockingIntent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentNumber = value,
                    ),
                )
            }
        }
    }

    /**
     * Null clears this filter, and the value is not checked against availableCustomerNumbers.
     */
    fun setCustomerNumberFilter(value: String?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        customerNumber = value,
                    ),
                )
            }
        }
    }

    fun setDateSortFilter(sort: InvoiceArchiveDateSort) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        dateSort = sort,
                    ),
                )
            }
        }
    }

    fun setDateOfIssueFilter(value: DateFromTo?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        dateOfIssue = value,
                    ),
                )
            }
        }
    }

    fun setDocumentTypeFilter(value: DocumentType?) {
        intent {
            reduce {
                state.copy(
                    filters = state.filters.copy(
                        documentType = value,
                    ),
                )
            }
        }
    }

    /**
     * dateSort is replaced too, taking EMPTY's value, while availableCustomerNumbers is kept.
     */
    fun resetFilters() {
        intent {
            reduce {
                state.copy(
                    filters = ArchivalInvoicesFilterModel.Companion.EMPTY,
                )
            }
        }
    }
}
