/*
 * Wraps one InvoiceFilterModel as a single Parcelable, serializable parameter.
 */
package pl.welnolia.mtauron.features.main.invoices.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class InvoicesFilterParameters(
    val filters: InvoiceFilterModel,
) : Parcelable
