/*
 * Holds the invoice filter screen's chosen date sort and source type, starting from the filters
 * passed in through the parameters. Each setter and clearAll runs an intent with checkNetwork set
 * to true and reduces the state by copying the filter model with only the targeted selection
 * fields changed, so any other filter fields carry over. isResetAvailable is recomputed from
 * whatever the current state holds.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import pl.welnolia.mtauron.core.state.BaseScreenModel
import pl.welnolia.mtauron.features.dashboard.invoices.model.InvoiceDateSort
import pl.welnolia.mtauron.features.dashboard.invoices.model.SourceType

class InvoicesFilterScreenModel(
    parameters: InvoicesFilterParameters,
) : BaseScreenModel<InvoicesFilterScreenModel.InvoicesFilterState, Unit>(
        initialState = InvoicesFilterState(parameters),
    ) {
    data class InvoicesFilterState(
        val filters: InvoiceFilterModel,
    ) {
        constructor(parameters: InvoicesFilterParameters) : this(
            filters = parameters.filters,
        )

        /**
         * True when at least one selection is set, e.g. a sort with no source type gives true, and
         * both null gives false.
         */
        val isResetAvailable: Boolean
            get() = filters.selectedSortDate != null || filters.selectedSourceType != null
    }

    /**
     * Nulls both selections in one reduce, which leaves isResetAvailable false afterwards.
     */
    fun clearAll() =
        intent(checkNetwork = true) {
            reduce {
                state.copy(
                    filters =
                        state.filters.copy(
                            selectedSortDate = null,
                            selectedSourceType = null,
                        ),
                )
            }
        }

    /**
     * A null value clears only the sort and keeps the source type.
     */
    fun setInvoiceDateSort(value: InvoiceDateSort?) =
        intent(checkNetwork = true) {
            reduce {
                state.copy(filters = state.filters.copy(selectedSortDate = value))
            }
        }

    fun setInvoiceSourceType(value: SourceType?) =
        intent(checkNetwork = true) {
            reduce {
                state.copy(filters = state.filters.copy(selectedSourceType = value))
            }
        }
}
