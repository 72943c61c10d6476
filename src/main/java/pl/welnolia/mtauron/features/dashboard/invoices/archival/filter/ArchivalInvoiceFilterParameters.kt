/*
 * Bundles the current archival-invoice filter model with the customer numbers that can be picked,
 * as one Parcelable value; the immutable list is written to the Parcel through
 * ImmutableListParceler.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import pl.welnolia.mtauron.core.helpers.ImmutableListParceler
import pl.welnolia.mtauron.features.dashboard.invoices.archival.models.ArchivalInvoicesFilterModel

@Parcelize
data class ArchivalInvoiceFilterParameters(
    val archivalInvoicesFilterModel: ArchivalInvoicesFilterModel,
    val customerNumbers: @WriteWith<ImmutableListParceler> ImmutableList<String>,
) : Parcelable
