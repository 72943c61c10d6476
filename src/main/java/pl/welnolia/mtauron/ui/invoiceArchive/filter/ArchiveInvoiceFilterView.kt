/*
 * Defines the contract of the invoice-archive filter screen. The screen exposes user actions as
 * RxJava Observables: section checkbox toggles as Booleans, date-field clicks, close, sorting,
 * apply and reset. It also accepts commands that show or hide each filter section, open the date
 * pickers, fill each section from a Filter model and finish the screen. Pressing apply emits a
 * FilterViewSnapshot of all raw inputs, and the screen ends by either saving a filter list or
 * closing without saving.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter

import java.util.Date

import io.reactivex.Observable

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.FilterViewSnapshot
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFilter

interface ArchiveInvoiceFilterView : MvpView {

    fun dateCreationSelectionChanged(): Observable<Boolean>

    fun customerNumberSelectionChanged(): Observable<Boolean>

    fun documentNumberSelectionChanged(): Observable<Boolean>

    fun documentTypeSelectionChanged(): Observable<Boolean>

    fun startDateClicked(): Observable<String>

    fun endDateClicked(): Observable<String>

    fun closeButtonClicked(): Observable<Any>

    fun sortingChanged(): Observable<Any>

    /**
     * Emits one snapshot holding every section's selected flag and value, taken when apply is
     * pressed.
     */
    fun applyFiltersClicked(): Observable<FilterViewSnapshot>

    fun resetFilterClicked(): Observable<Any>

    fun changeCustomerFilterVisibility(visible: Boolean)

    fun changeDateFilterVisibility(visible: Boolean)

    fun changeDocumentNumberFilterVisibility(visible: Boolean)

    fun changeDocumentTypeVisibility(visible: Boolean)

    /**
     * Finishes with the given filters as the result, unlike closeWithoutSavingFilters, which
     * finishes without one.
     */
    fun saveFiltersResult(filters:List<Filter>)

    fun closeWithoutSavingFilters()

    fun enableFilterSaving()

    fun showStartDatePicker(startDate:Date)

    fun showEndDatePicker(endDate: Date)

    fun showCustomerNumberFilter(filter:MultiStringFilter)

    fun showDocumentTypeFilter(filter: MultiStringFilter)

    fun showSortingFilter(filter: SortDateCreationFilter)

    fun showDocumentNumberFilter(filter: StringFilter)

    fun showDateFilter(filter: DateFilter)
}
