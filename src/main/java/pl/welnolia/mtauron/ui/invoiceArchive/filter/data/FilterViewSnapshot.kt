/*
 * Plain holder of the filter screen's raw inputs at apply time: the sort order, plus each
 * section's selected flag and text value. documentTypeValue may be null.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter.data

class FilterViewSnapshot(
        val sortingOrder: Order,
        val isCustomerNumberSelected:Boolean,
        val customerNumber:String,
        val isDateCreationSelected:Boolean,
        val startDateValue: String,
        val endDateValue: String,
        val isDocumentNumberSelected:Boolean,
        val documentNumberValue: String,
        val isDocumentTypeSelected: Boolean,
        val documentTypeValue: String?)
