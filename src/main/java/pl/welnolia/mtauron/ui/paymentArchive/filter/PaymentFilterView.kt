/*
 * Defines the contract for the payment archive filter screen. Methods returning Observable are
 * user events to subscribe to, and the others are commands that push state back to the screen.
 * Each section (customer number, payment type, payment date and payment value) pairs a Boolean
 * selection stream with a show method for its filter data and a visibility toggle. The apply
 * stream carries a snapshot of every field, and saveFiltersResult hands the final Filter list out.
 */
package pl.welnolia.mtauron.ui.paymentArchive.filter

import io.reactivex.Observable
import java.util.Date
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.ValueRangeFilter

interface PaymentFilterView : MvpView {
    fun saveFiltersResult(filters: List<Filter>)
    fun showSortingFilter(sortingFilter: SortDateCreationFilter)

    /**
     * Emits on each change of sort order without carrying the new order, so the receiver has to
     * track or re-read it.
     */
    fun sortingChanged(): Observable<Any>
    fun changeCustomerFilterVisibility(showFilter: Boolean)
    fun changeDateFilterVisibility(showFilter: Boolean)
    fun changePaymentValueVisibility(showFilter: Boolean)
    fun changePaymentTypeVisibility(showFilter: Boolean)

    /**
     * One snapshot per apply tap, holding the raw text of every field rather than parsed values.
     */
    fun applyFiltersClicked(): Observable<PaymentArchiveFilterViewSnapShot>

    fun resetFilterClicked(): Observable<Any>
    fun enableFilterSaving()

    fun closeButtonClicked(): Observable<Any>
    /**
     * Counterpart of closeButtonClicked, leaving the screen without calling saveFiltersResult.
     */
    fun closeWithoutSavingFilters()

    fun customerNumberSelectionChanged(): Observable<Boolean>
    fun showCustomerNumberFilter(filter: MultiStringFilter)

    fun paymentTypeSelectionChanged(): Observable<Boolean>
    fun showPaymentTypeFilter(filter: MultiStringFilter)

    fun paymentDateSelectionChanged(): Observable<Boolean>
    fun showDateFilter(filter: DateFilter)
    /**
     * Both date streams emit a String, while the picker commands below take a Date.
     */
    fun startDateClicked(): Observable<String>
    fun endDateClicked(): Observable<String>
    fun showEndDatePicker(endDate: Date)
    fun showStartDatePicker(startDate: Date)

    fun paymentValueSelectionChanged(): Observable<Boolean>
    fun showPaymentValueFilter(paymentValueFilter: ValueRangeFilter)
}
