/*
 * Holds the archival invoice list's filter and sort choices as one Parcelable value, so it can be
 * passed in a Bundle; EMPTY and INITIAL are preset starting values.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival.models

import android.os.Parcelable

import java.time.LocalDateTime

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.DocumentType

@Parcelize
data class ArchivalInvoicesFilterModel(
	val customerNumber: String?,
	val sortType: InvoiceArchiveDateSort,
	val documentType: DocumentType?,
	val dateOfIssue: DateFromTo?,
	val documentNumber: String?
) : Parcelable {
	/**
	 * Both presets are built once, when the companion is initialized, so INITIAL's one-year range
	 * stays fixed from that moment and is not renewed on each read.
	 */
	companion object {
		/**
		 * Same descending sort as INITIAL, but with no issue-date range.
		 */
		val EMPTY = ArchivalInvoicesFilterModel(customerNumber = null,
			sortType = InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
			documentType = null,
			dateOfIssue = null,
			documentNumber = null)

		// Covers the last year up to now
		val INITIAL = ArchivalInvoicesFilterModel(customerNumber = null,
			sortType = InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
			documentType = null,
			dateOfIssue = DateFromTo(LocalDateTime.now().minusYears(1), LocalDateTime.now()),
			documentNumber = null)
	}
}
