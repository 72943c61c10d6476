/*
 * Lists the two creation-date sort orders for the archival invoices, each carrying the string
 * resource id of its label.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.models

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.R

@Parcelize
enum class InvoiceArchiveDateSort(@StringRes val res: Int) : Parcelable {
    CREATION_FROM_DESCENDING(R.string.createDateDescending),
    CREATION_FROM_ASCENDING(R.string.createDateAscending)
}
