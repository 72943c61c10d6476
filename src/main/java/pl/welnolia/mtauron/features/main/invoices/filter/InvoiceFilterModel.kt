/*
 * Holds the invoice list's chosen date sort and contract source type, where null means no choice;
 * EMPTY has neither set.
 */
package pl.welnolia.mtauron.features.main.invoices.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.domain.model.ContractType
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort

/**
 * Both annotations let the filter be saved in a Bundle and encoded as serialized data.
 */
@Parcelize
@Serializable
data class InvoiceFilterModel(
    val selectedSortDate: InvoiceDateSort?,
    val selectedSourceType: ContractType?,
) : Parcelable {
    companion object {
        val EMPTY = InvoiceFilterModel(null, null)
    }
}
