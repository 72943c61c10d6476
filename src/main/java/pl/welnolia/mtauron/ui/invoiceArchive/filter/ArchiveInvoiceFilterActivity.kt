/*
 * Runs the invoice archive filter screen as a passive view for ArchiveInvoiceFilterPresenter.
 * onCreate attaches the presenter and hands it the Filter list from the launching intent, and the
 * show and change-visibility methods let it fill and hide widgets. User actions reach it as Rx
 * Observables, and applying turns the current widget state into a FilterViewSnapshot. The screen
 * ends through saveFiltersResult, which returns filters with RESULT_OK, or
 * closeWithoutSavingFilters; date inputs open a picker limited to the last three years.
 */
package pl.welnolia.mtauron.ui.invoiceArchive.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxRadioGroup
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_filter_invoice_archive.*
import org.koin.android.ext.android.getKoin
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.ui.invoiceArchive.data.InvoiceArchiveType
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.FilterViewSnapshot
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.StringFilter
import pl.welnolia.mtauron.utils.convertToSimpleDate

class ArchiveInvoiceFilterActivity : BaseActivity(), ArchiveInvoiceFilterView {

    companion object {
        /**
         * Read from inside the "bundle" extra of the launching intent, but written directly onto
         * the result intent, so the two sides look it up at different nesting levels.
         */
        const val BUNDLE_FILTERS_KEY = "filters"
    }

    /**
     * Resolved from Koin on first access, which is attachView in onCreate, so the view is attached
     * before initFilters runs.
     */
    private val presenter: ArchiveInvoiceFilterPresenter by lazy {
            getKoin().get<ArchiveInvoiceFilterPresenter>()

    }

    /**
     * True only while initFilters runs in onCreate; sortingChanged drops radio-group changes while
     * it is set.
     */
    private var isSortingSetProgrammatically = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_invoice_archive)
        presenter.attachView(this)
        // A missing bundle or list gives an empty list, so initFilters always gets a non-null
        // list; an element that is not a Filter makes the cast throw ClassCastException.
        val list = intent
                .getBundleExtra("bundle")
                ?.getParcelableArrayList<Parcelable>(BUNDLE_FILTERS_KEY)
                ?.map { fs -> fs as Filter } ?: emptyList()
        // Showing the given sorting checks the group, which an already subscribed sortingChanged()
        // would take for the user's change; the flag keeps it from emitting these.
        isSortingSetProgrammatically = true
        presenter.initFilters(list)
        isSortingSetProgrammatically = false
    }

    override fun changeCustomerFilterVisibility(visible: Boolean) =
            customerNumberFilterContainer.switchVisibilityWithGone(visible)

    override fun changeDateFilterVisibility(visible: Boolean) =
            dateCreatedFilterContainer.switchVisibilityWithGone(visible)

    override fun changeDocumentNumberFilterVisibility(visible: Boolean) =
            documentNumberContainer.switchVisibilityWithGone(visible)

    override fun changeDocumentTypeVisibility(visible: Boolean) =
            documentTypeContainer.switchVisibilityWithGone(visible)

    override fun closeButtonClicked() =
            filtersActivityTopBar.closeButtonClickedDisposable

    override fun closeWithoutSavingFilters() =
            finish()

    /**
     * skipInitialValue drops the value RxBinding emits on subscribe, so only later changes are
     * passed on, including isChecked set by a show method after subscription.
     */
    override fun customerNumberSelectionChanged(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(invoiceCustomerNumber).skipInitialValue()

    override fun dateCreationSelectionChanged(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(dateCreated).skipInitialValue()

    override fun documentNumberSelectionChanged(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(documentNumber).skipInitialValue()

    override fun documentTypeSelectionChanged(): Observable<Boolean> =
            RxCompoundButton.checkedChanges(documentType).skipInitialValue()

    override fun enableFilterSaving() { invoiceFiltersViewFilterButton.isEnabled = true }

    /**
     * throttleFirst lets the first click through and drops repeats within 500 ms, so a double tap
     * opens one picker; the current text is emitted for the presenter to read.
     */
    override fun endDateClicked(): Observable<String> =
            toDateInput.clickObservable
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .map { toDateInput.text }

    override fun resetFilterClicked(): Observable<Any> =
            clicks(invoiceFiltersViewResetButton)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)

    override fun saveFiltersResult(filterList: List<Filter>) {
        val intent = Intent()
        // putParcelableArrayListExtra needs an ArrayList of Parcelable, hence the cast and the
        // copy.
        intent.putParcelableArrayListExtra(BUNDLE_FILTERS_KEY, ArrayList(filterList.map { it as Parcelable }))
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showCustomerNumberFilter(filter: MultiStringFilter) {
        // Customer numbers are shown as they are, so each pair is (label, value) with the same
        // string; a null value selects the ("", "") pair.
        customerNumberDropDown.setupPossibleValues(filter.possibleValues.map { it to it })

        customerNumberDropDown.selectedItem = (filter.value ?: "") to (filter.value ?: "")

        invoiceCustomerNumber.isChecked = filter.isActive
    }

    override fun showDateFilter(filter: DateFilter) {
        dateCreated.isChecked = filter.isActive
        fromDateInput.text = filter.startDate?.convertToSimpleDate() ?: ""
        toDateInput.text = filter.endDate?.convertToSimpleDate() ?: ""
    }

    override fun showDocumentNumberFilter(filter: StringFilter) {
        documentNumberInput.text = filter.value
        documentNumber.isChecked = filter.isActive
    }

    override fun showDocumentTypeFilter(filter: MultiStringFilter) {
        documentTypeDropdown.setupPossibleValues(filter.possibleValues.map {
            // Labels come from string resources for each value, while the second element keeps the
            // raw value that takeViewSnapshot returns.
            getString(InvoiceArchiveType.getResourceIdForValue(it)) to it
        })

        // A null value leaves selectedItem null, which gives a null documentTypeValue in the
        // snapshot.
        documentTypeDropdown.selectedItem = filter.value?.let {
            getString(InvoiceArchiveType.getResourceIdForValue(it)) to it
        }

        documentType.isChecked = filter.isActive
    }

    /**
     * Both callbacks unfocus the input, so it is cleared on cancel as well as on a set date; only
     * a set date rewrites the text.
     */
    override fun showEndDatePicker(date: Date) =
            date.showDatePicker(
                    { toDateInput.unFocus() }
            ) {
                toDateInput.unFocus()
                toDateInput.text = it.convertToSimpleDate()
            }

    override fun showSortingFilter(filter: SortDateCreationFilter) {
        // Clearing before checking means the group changes even when the same button was already
        // checked; during initFilters these changes are kept from the presenter by the flag.
        invoiceFiltersViewDatesRadioGroup.clearCheck()
        when (filter.order) {
            Order.DESC -> invoiceFiltersViewDatesRadioGroup.check(
                    invoiceFiltersViewNewestCreationDateCheckbox.id
            )
            Order.ASC -> invoiceFiltersViewDatesRadioGroup.check(
                    invoiceFiltersViewOldestCreationDateCheckbox.id
            )
        }
    }

    override fun showStartDatePicker(date: Date) =
            date.showDatePicker(
                    { fromDateInput.unFocus() }
            ) {
                fromDateInput.unFocus()
                fromDateInput.text = it.convertToSimpleDate()
            }

    /**
     * The checked id is discarded; the presenter only learns that sorting changed and reads the
     * order later from the snapshot.
     */
    override fun sortingChanged(): Observable<Any> =
            RxRadioGroup.checkedChanges(invoiceFiltersViewDatesRadioGroup)
                    .skipInitialValue()
                    .filter { !isSortingSetProgrammatically }
                    .map { Any() }

    override fun startDateClicked(): Observable<String> =
            fromDateInput.clickObservable
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .map { fromDateInput.text }

    override fun applyFiltersClicked(): Observable<FilterViewSnapshot> =
            clicks(invoiceFiltersViewFilterButton)
                    .throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .map {
                        takeViewSnapshot()
                    }

    private fun takeViewSnapshot(): FilterViewSnapshot {
        // Any id other than the newest button, including -1 when nothing is checked, becomes ASC.
        val ordering = when (invoiceFiltersViewDatesRadioGroup.checkedRadioButtonId) {
            invoiceFiltersViewNewestCreationDateCheckbox.id -> Order.DESC
            else -> Order.ASC
        }

        // A missing customer selection becomes "", while a missing document type stays null.
        return FilterViewSnapshot(
                sortingOrder = ordering,
                isDateCreationSelected = dateCreated.isChecked,
                startDateValue = fromDateInput.text,
                endDateValue = toDateInput.text,
                isCustomerNumberSelected = invoiceCustomerNumber.isChecked,
                customerNumber = customerNumberDropDown.selectedItem?.second ?: "",
                isDocumentNumberSelected = documentNumber.isChecked,
                documentNumberValue = documentNumberInput.text,
                isDocumentTypeSelected = documentType.isChecked,
                documentTypeValue = documentTypeDropdown.selectedItem?.second)
    }

    private fun Date.showDatePicker(dismissListener: () -> Unit, listener: (Date) -> Unit) {
        val calendar = GregorianCalendar()
        calendar.time = this
        val datePickerDialog = DatePickerDialog(
                this@ArchiveInvoiceFilterActivity, DatePickerDialog.OnDateSetListener { datePicker, year, monthOfYear, dayOfMonth ->
            calendar.set(year, monthOfYear, dayOfMonth)
            listener.invoke(calendar.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))

        datePickerDialog.setOnDismissListener {
            dismissListener.invoke()
        }

        // Selectable range: from three years ago up to today
        val minDate = Calendar.getInstance().time
        // minDate actually holds the current time; this copy is moved back three years, so if now
        // is 10 March of year Y, the earliest selectable day is 10 March of Y-3.
        val calendarDate = Calendar.getInstance().let {
            it.time = minDate
            it.add(Calendar.YEAR, -3)
            it
        }
        datePickerDialog.datePicker.minDate = calendarDate.time.time
        // Taken when the dialog is shown, so days after today cannot be picked.
        datePickerDialog.datePicker.maxDate = Calendar.getInstance().time.time
        datePickerDialog.show()
    }
}
