/*
 * Drives the invoice-archive filter screen by mirroring a list of Filter objects into the view and
 * writing the view's answers back into them. After attachView wires the view's event streams,
 * initFilters stores the list and shows every filter kind it recognises. An apply click copies a
 * FilterViewSnapshot into those same Filter objects in place and hands the list back through
 * saveFiltersResult. A reset click resets each filter and shows them again. filterList is
 * lateinit, so initFilters must run before any reset or apply event arrives.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter

import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import kotlin.properties.Delegates
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.convertDdMmYyDate
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchiveType
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.FilterViewSnapshot
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFieldFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFilter

class ArchiveInvoiceFilterPresenter : BasePresenter<ArchiveInvoiceFilterView>() {

    /**
     * Holds the list passed to initFilters by reference, so the snapshot and reset handlers change
     * the caller's Filter objects directly.
     */
    private lateinit var filterList: List<Filter>

    /**
     * Observable delegates fire on every assignment, so each selection event calls
     * enableFilterSaving again even when the flag is already true.
     */
    private var wasFilterDataChanged: Boolean by Delegates.observable(initialValue = false) { _, _, isChanged ->
        if (isChanged){
            view?.enableFilterSaving()
        }
    }

    /**
     * Takes only the first filter of each kind, and any kind missing from the list is skipped.
     * Customer number and document type share the MultiStringFilter type, so filterKey is what
     * tells them apart.
     */
    private fun applyFiltersToView() {
        filterList
            .filterIsInstance<DateFilter>()
            .firstOrNull()
            ?.let { view?.showDateFilter(it) }

        filterList
            .filterIsInstance<SortDateCreationFilter>()
            .firstOrNull()
            ?.let { view?.showSortingFilter(it) }

        filterList
            .filterIsInstance<MultiStringFilter>()
            .firstOrNull {
                it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key
            }?.let { view?.showCustomerNumberFilter(it) }

        filterList
            .filterIsInstance<MultiStringFilter>()
            .firstOrNull {
                it.filterKey == StringFieldFilter.DOCUMENT_TYPE.key
            }?.let { view?.showDocumentTypeFilter(it) }

        filterList
            .filterIsInstance<StringFilter>()
            .firstOrNull {
                it.fieldFilter == StringFieldFilter.DOCUMENT_NUMBER
            }?.let { view?.showDocumentNumberFilter(it) }
    }

    /**
     * Writes each snapshot field into the matching filter, and filters absent from the list are
     * left untouched.
     */
    private fun processFiltersSnapshot(snapshot: FilterViewSnapshot) {
        filterList
            .filterIsInstance<SortDateCreationFilter>()
            .firstOrNull()
            ?.order = snapshot.sortingOrder

        filterList
            .filterIsInstance<DateFilter>()
            .firstOrNull()
            ?.apply {
                // The date filter's active state follows the checkbox alone, unlike the text
                // filters below, which also need a value.
                isActive = snapshot.isDateCreationSelected
                val snapshotStart = convertDdMmYyDate(snapshot.startDateValue)
                val snapshotEnd = convertDdMmYyDate(snapshot.endDateValue)
                // The earlier of the two dates always becomes the start date
                startDate = if (snapshotStart > snapshotEnd) snapshotEnd else snapshotStart
                // Equal dates take the else branches, so start and end both get the same value.
                endDate = if (snapshotStart > snapshotEnd) snapshotStart else snapshotEnd
            }

        filterList
            .filterIsInstance<MultiStringFilter>()
            .firstOrNull {
                it.filterKey == StringFieldFilter.CUSTOMER_NUMBER.key
            }?.apply {
                // A selected but blank customer number leaves the filter inactive, yet the blank
                // value is still stored.
                isActive = !snapshot.customerNumber.isNullOrBlank() && snapshot.isCustomerNumberSelected
                value = snapshot.customerNumber
            }

        filterList
            .filterIsInstance<MultiStringFilter>()
            .firstOrNull {
                it.filterKey == StringFieldFilter.DOCUMENT_TYPE.key
            }?.apply {
                // Only null deactivates this filter; an empty string with the box selected stays
                // active.
                isActive = snapshot.documentTypeValue != null && snapshot.isDocumentTypeSelected
                value = snapshot.documentTypeValue
            }

        filterList
            .filterIsInstance<StringFilter>()
            .firstOrNull {
                it.fieldFilter == StringFieldFilter.DOCUMENT_NUMBER
            }?.apply {
                isActive = !snapshot.documentNumberValue.isNullOrBlank() && snapshot.isDocumentNumberSelected
                value = snapshot.documentNumberValue
            }

    }

    /**
     * Each selection toggle marks the data as changed and shows or hides its section, while a
     * sorting change only marks the change. With no view attached, nothing is subscribed.
     */
    private fun subscribeToFilterSelectionEvents(){
        view?.customerNumberSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeCustomerFilterVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.dateCreationSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeDateFilterVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.documentNumberSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeDocumentNumberFilterVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.documentTypeSelectionChanged()?.subscribe {
            wasFilterDataChanged = true
            view?.changeDocumentTypeVisibility(it)
        }?.addTo(subscriptionCompositeDisposable)

        view?.sortingChanged()?.subscribe {
            wasFilterDataChanged = true
        }?.addTo(subscriptionCompositeDisposable)
    }

    private fun subscribeToUiButtons() {
        // Resetting does not clear wasFilterDataChanged.
        view?.resetFilterClicked()?.subscribe {
            filterList.forEach { it.reset() }
            applyFiltersToView()
        }?.addTo(subscriptionCompositeDisposable)

        // The snapshot must be applied before saving, because saveFiltersResult receives the same,
        // now-updated list.
        view?.applyFiltersClicked()?.subscribe {
            processFiltersSnapshot(it)
            view?.saveFiltersResult(filterList)
        }?.addTo(subscriptionCompositeDisposable)

        view?.startDateClicked()?.subscribe{
            // The emitted value is converted to a date so the picker opens on the currently shown
            // date.
            view?.showStartDatePicker(convertDdMmYyDate(it))
        }?.addTo(subscriptionCompositeDisposable)

        view?.endDateClicked()?.subscribe {
            view?.showEndDatePicker(convertDdMmYyDate(it))
        }?.addTo(subscriptionCompositeDisposable)

        view?.closeButtonClicked()?.subscribe {
            view?.closeWithoutSavingFilters()
        }?.addTo(subscriptionCompositeDisposable)

    }

    /**
     * If no view is attached yet, applyFiltersToView shows nothing, because it reaches the view
     * through a null-safe call.
     */
    fun initFilters(filters: List<Filter>) {
        filterList = filters
        applyFiltersToView()
    }

    @Suppress("SameParameterValue")
    companion object {

        private const val START_DATE_KEY = "startDate"
        private const val END_DATE_KEY = "endDate"

        /**
         * Defaults are sorting descending, customer number and document number off, and the
         * creation-date filter on and spanning the past year. The companion initialises once, so
         * "today" is fixed when the class first loads.
         */
        val DEFAULT_FILTERS: List<Filter> = listOf(
            SortDateCreationFilter(order = Order.DESC),
            MultiStringFilter(
                null,
                emptyList(),
                StringFieldFilter.CUSTOMER_NUMBER.key,
                false,
                R.string.payerText
            ),
            MultiStringFilter(
                null,
                InvoiceArchiveType.values().map { it.value },
                StringFieldFilter.DOCUMENT_TYPE.key,
                false,
                R.string.documentTypeText
            ),
            DateFilter(
                START_DATE_KEY,
                true,
                R.string.dateOfCreationText,
                END_DATE_KEY,
                Calendar.getInstance().time.let { now ->
                    // One year before today
                    Calendar.getInstance().apply {
                        time = now
                        add(Calendar.YEAR, -1)
                    }.time
                },
                Calendar.getInstance().time
            ),
            StringFilter(
                "",
                StringFieldFilter.DOCUMENT_NUMBER,
                false,
                R.string.documentNumberText
            )
        )
    }

    override fun attachView(view: ArchiveInvoiceFilterView) {
        // super.attachView runs first so that the subscribe methods, which read view through
        // null-safe calls, find a view to subscribe to.
        super.attachView(view)
        subscribeToFilterSelectionEvents()
        subscribeToUiButtons()
    }
}
