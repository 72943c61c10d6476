/*
 * Bundles the starting archival invoice filter model with the customer numbers to choose from, as
 * one parcelable and serializable value for the filter screen.
 */
package pl.welnolia.mtauron.features.main.archival.filter

import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel

@Parcelize
@Serializable
data class ArchivalInvoiceFilterParameters(
    val archivalInvoicesFilterModel: ArchivalInvoicesFilterModel,
    val customerNumbers: ImmutableList<String>,
) : Parcelable
