/*
 * Holds the archived-invoice filter: customer, sort, document type, issue-date range and document
 * number, and can be written to an Android Parcel or through kotlinx.serialization. The two
 * presets share the descending creation sort and differ only in dates.
 */
package pl.welnolia.mtauron.features.main.archival.models

import android.os.Parcelable
import kotlinx.datetime.LocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.extensions.minusYears
import pl.welnolia.mtauron.core.extensions.now
import pl.welnolia.mtauron.domain.model.DateFromTo
import pl.welnolia.mtauron.domain.model.DocumentType

@Parcelize
@Serializable
data class ArchivalInvoicesFilterModel(
    val customerNumber: String?,
    val sortType: InvoiceArchiveDateSort,
    val documentType: DocumentType?,
    val dateOfIssue: DateFromTo?,
    val documentNumber: String?
) : Parcelable {
    companion object {
        /**
         * Built once when the companion loads, so the range runs from one year before that moment
         * up to it, not up to when the preset is later used.
         */
        val INITIAL = ArchivalInvoicesFilterModel(
            customerNumber = null,
            sortType = InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
            documentType = null,
            dateOfIssue = DateFromTo(LocalDateTime.now().minusYears(1), LocalDateTime.now()),
            documentNumber = null,
        )

        /**
         * Leaves every field but the sort null, including the date range.
         */
        val EMPTY = ArchivalInvoicesFilterModel(
            customerNumber = null,
            sortType = InvoiceArchiveDateSort.CREATION_FROM_DESCENDING,
            documentType = null,
            dateOfIssue = null,
            documentNumber = null,
        )
    }
}
