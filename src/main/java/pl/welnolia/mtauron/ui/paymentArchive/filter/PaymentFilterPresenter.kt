/*
 * Keeps a list of payment-archive filters in sync with a filter screen. initFilters stores the
 * list and shows each filter type it recognises on the view, and attachView subscribes to the
 * view's selection and button streams, adding each subscription to
 * subscriptionCompositeDisposable. On apply, a snapshot of the screen is written back into the
 * same filter objects in place, and that list is handed to saveFiltersResult. Reset calls reset on
 * every filter and redraws the screen. Because filterList is lateinit, initFilters must run before
 * a reset or apply event arrives.
 */
package pl.welnolia.mtauron.ui.paymentArchive.filter

import io.reactivex.rxkotlin.addTo
import kotlin.properties.Delegates
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertDdMmYyDate
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.ValueRangeFilter

class PaymentFilterPresenter : BasePresenter<PaymentFilterView>() {
    /**
     * The observer fires on every assignment, and every assignment sets true, so
     * enableFilterSaving is called on each change event, not only the first.
     */
    private var wasFilterDataChanged: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            view?.enableFilterSaving()
        }
    }
    /**
     * Reading this before initFilters throws UninitializedPropertyAccessException.
     */
    private lateinit var filterList: List<Filter>

    /**
     * Only the first filter of each kind is shown, and the two multi-string filters are told apart
     * by filterKey. A kind absent from the list is skipped, and its view method is not called.
     */
    private fun applyFiltersToView() {
        filterList.filterIsInstance<DateFilter>().firstOrNull()?.let {
            view?.showDateFilter(it)
        }
        filterList.filterIsInstance<SortDateCreationFilter>().firstOrNull()?.let {
            view?.showSortingFilter(it)
        }
        filterList.filterIsInstance<MultiStringFilter>()
            .firstOrNull { it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key }?.let {
                view?.showCustomerNumberFilter(it)
            }
        filterList.filterIsInstance<MultiStringFilter>()
            .firstOrNull { it.filterKey == StringFieldFilter.PAYMENT_TYPE.key }?.let {
                view?.showPaymentTypeFilter(it)
            }

        filterList.filterIsInstance<ValueRangeFilter>().firstOrNull()?.let {
            view?.showPaymentValueFilter(it)
        }
    }

    private fun processFiltersSnapshot(shot: PaymentArchiveFilterViewSnapShot) {
        filterList.filterIsInstance<SortDateCreationFilter>().firstOrNull()?.order = shot.sortingOrder
        filterList.filterIsInstance<DateFilter>().firstOrNull()?.let {
            it.isActive = shot.isDateCreationSelected
            // The dates are swapped when entered out of order, so startDate is never after
            // endDate. For example, start 10.05 and end 01.05 store 01.05 as startDate and 10.05
            // as endDate.
            convertDdMmYyDate(shot.startDateValue).let { dateA ->
                convertDdMmYyDate(shot.endDateValue).let { dateB ->
                    it.startDate = if (dateA > dateB) dateB else dateA
                    it.endDate = if (dateA > dateB) dateA else dateB
                }
            }
        }
        filterList.filterIsInstance<MultiStringFilter>()
            .firstOrNull { it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key }
            ?.let {
                // The filter is active only when the text is non-blank and its section is
                // selected, but the value is stored either way.
                it.isActive = !shot.customerNumber.isBlank() && shot.isCustomerNumberSelected
                it.value = shot.customerNumber
            }

        filterList.filterIsInstance<MultiStringFilter>()
            .firstOrNull { it.filterKey == StringFieldFilter.PAYMENT_TYPE.key }
            ?.let {
                it.isActive = shot.paymentTypeValue != null && shot.isPaymentTypeSelected
                it.value = shot.paymentTypeValue
            }

        filterList.filterIsInstance<ValueRangeFilter>().firstOrNull()?.let {
            // Strip the currency suffix and accept a comma as the decimal separator
            val from = shot.paymentValueStart.replace(CURRENCY_SUFFIX, "").trim().replace(",", ".")
            val to = shot.paymentValueEnd.replace(CURRENCY_SUFFIX, "").trim().replace(",", ".")
            // Text that does not parse gives null, which leaves that bound open.
            val fromValue = from.toDoubleOrNull()
            val toValue = to.toDoubleOrNull()
            it.isActive = (fromValue != null || toValue != null) && shot.isPaymentValueSelected
            // The bounds are swapped when reversed. For example, "200 zł" to "50" gives a from
            // value of 200.0 and a to value of 50.0, so startValue is "50.0" and endValue is
            // "200.0". With only "200" entered, startValue is "200.0" and endValue is null.
            it.startValue = when {
                fromValue == null -> null
                toValue == null -> fromValue.toString()
                else -> if (fromValue > toValue) {
                    toValue.toString()
                } else {
                    fromValue.toString()
                }
            }
            it.endValue = when {
                toValue == null -> null
                toValue < fromValue ?: 0.0 -> fromValue.toString()
                else -> toValue.toString()
            }
        }
    }

    private fun subscribeToFilterSelectionEvents() {
        // Each selection stream marks the data as changed and passes the emitted value to the
        // matching visibility toggle.
        view?.customerNumberSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeCustomerFilterVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)
        view?.paymentDateSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeDateFilterVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)
        view?.paymentValueSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changePaymentValueVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)
        view?.paymentTypeSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changePaymentTypeVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)
        // Sorting has no section to show or hide, so it only marks the data as changed.
        view?.sortingChanged()?.subscribe { wasFilterDataChanged = true }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUiButtons() {
        view?.resetFilterClicked()?.subscribe {
            // reset mutates the shared filter objects in place, so the redraw that follows reads
            // the cleared state.
            filterList.forEach { it.reset() }
            applyFiltersToView()
        }?.addTo(subscriptionCompositeDisposable)
        view?.applyFiltersClicked()?.subscribe { shot ->
            processFiltersSnapshot(shot)
            view?.saveFiltersResult(filterList)
        }?.addTo(subscriptionCompositeDisposable)
        view?.startDateClicked()?.subscribe {
            // The stream emits the date text, which is converted before the picker is opened.
            view?.showStartDatePicker(convertDdMmYyDate(it))
        }?.addTo(subscriptionCompositeDisposable)
        view?.endDateClicked()?.subscribe {
            view?.showEndDatePicker(convertDdMmYyDate(it))
        }?.addTo(subscriptionCompositeDisposable)
        view?.closeButtonClicked()?.subscribe {
            // No snapshot is processed, but any earlier reset has already changed the shared
            // filters in place.
            view?.closeWithoutSavingFilters()
        }?.addTo(subscriptionCompositeDisposable)
    }

    fun initFilters(filters: List<Filter>) {
        this.filterList = filters
        applyFiltersToView()
    }

    /**
     * super.attachView runs first, so the view calls made by the subscription helpers go to this
     * view.
     */
    override fun attachView(view: PaymentFilterView) {
        super.attachView(view)
        subscribeToFilterSelectionEvents()
        subscribeToUiButtons()
    }

    companion object {
        /**
         * Stripped from both amount fields before they are parsed.
         */
        const val CURRENCY_SUFFIX = "zł"
        const val START_DATE_KEY = "startDate"
        const val END_DATE_KEY = "endDate"
        const val FROM_VALUE_KEY = "startAmount"
        const val TO_VALUE_KEY = "endAmount"
    }
}
