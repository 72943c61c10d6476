/*
 * Wraps the filter model so it travels as one parcelable screen argument.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class InvoicesFilterParameters(val filters: InvoiceFilterModel) : Parcelable
