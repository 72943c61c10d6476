/*
 * Describes the chosen invoice date sort and source type as a parcelable value that can be passed
 * between screens.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.features.dashboard.invoices.model.InvoiceDateSort
import pl.welnolia.mtauron.features.dashboard.invoices.model.SourceType

@Parcelize
data class InvoiceFilterModel(
    val selectedSortDate: InvoiceDateSort?,
    val selectedSourceType: SourceType?
) : Parcelable {
    companion object {
        /**
         * Null in both fields means no sort and no source filter is chosen.
         */
        val EMPTY = InvoiceFilterModel(null, null)
    }
}
