/*
 * Lets the user edit the payment archive filters and returns them to the screen that opened it. In
 * onCreate it reads a list of Filter objects from the launching intent and hands them to the
 * injected presenter. The presenter then calls the show* methods to fill the radio group, check
 * boxes, drop-downs and text fields. User actions reach the presenter as Rx observables, and an
 * apply click carries a snapshot of every widget's state. The screen ends through
 * saveFiltersResult, which returns filters under BUNDLE_FILTERS_KEY, or through
 * closeWithoutSavingFilters.
 */
package pl.welnolia.mtauron.ui.paymentArchive.filter

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Button
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import com.jakewharton.rxbinding2.widget.RxRadioGroup

import io.reactivex.Observable

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.DateFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.MultiStringFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Order
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.SortDateCreationFilter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.ValueRangeFilter
import pl.welnolia.mtauron.ui.paymentArchive.data.PaymentType
import pl.welnolia.mtauron.utils.convertToSimpleDate
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.view.dropdown.DropDownView

class PaymentFilterActivity : BaseActivity(), PaymentFilterView {

    /**
     * Resolved lazily by Koin on first access, which happens at attachView in onCreate.
     */
    private val presenter: PaymentFilterPresenter by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the suffix setup and before the presenter attaches, since
        // both look up views by id and the presenter's show* callbacks write into them.
        setContentView(R.layout.activity_filter_payment_archive)
        setupValueInputSuffix()

        presenter.attachView(this)
        // The filter list sits inside a nested bundle under the "bundle" extra, while the list
        // itself uses BUNDLE_FILTERS_KEY. A missing bundle or list yields an empty list. Each
        // element is cast to Filter, so a parcelable of another type throws ClassCastException.
        val filtersBundle = intent.getBundleExtra("bundle")
        val filters = filtersBundle?.getParcelableArrayList<Parcelable>(BUNDLE_FILTERS_KEY)
            ?.map { it as Filter }?.toList()
            ?: emptyList()
        presenter.initFilters(filters)
    }

    /**
     * Both amount fields get the same currency suffix text from resources.
     */
    private fun setupValueInputSuffix() {
        (findViewById<BaseEditText>(R.id.fromPaymentValue)).addSuffix(resources.getString(R.string.currencyPLNText))
        (findViewById<BaseEditText>(R.id.toPaymentValue)).addSuffix(resources.getString(R.string.currencyPLNText))
    }

    override fun showSortingFilter(dateCreationFilter: SortDateCreationFilter) {

        // Clearing first leaves no button checked if the order matches neither branch below.
        findViewById<RadioGroup>(R.id.datesRadioGroup).clearCheck()
        when (dateCreationFilter.order) {
            Order.DESC -> {
                findViewById<RadioGroup>(R.id.datesRadioGroup)
                    .check(findViewById<RadioButton>(R.id.descendingRadio).id)
            }
            Order.ASC -> {
                findViewById<RadioGroup>(R.id.datesRadioGroup)
                    .check(findViewById<RadioButton>(R.id.ascendingRadio).id)
            }
        }
    }

    override fun showCustomerNumberFilter(filter: MultiStringFilter) {

        val pointsDropDownView = findViewById<DropDownView>(R.id.customerDropDown)
        // Customer numbers are shown as they are, so each pair uses the same string as label and
        // value; for example, "123" becomes "123" to "123". A null current value selects an
        // empty-string pair.
        pointsDropDownView.setupPossibleValues(filter.possibleValues
            .map { item -> item to item })

        findViewById<DropDownView>(R.id.customerDropDown).selectedItem =
            filter.value.orEmpty() to filter.value.orEmpty()

        findViewById<CheckBox>(R.id.customerNumber).isChecked = filter.isActive
    }

    override fun showDateFilter(dateFilter: DateFilter) {
        findViewById<CheckBox>(R.id.paymentDate).isChecked = dateFilter.isActive
        // A missing start or end date leaves its field empty. The text written here is what
        // snapshots and date clicks later hand back to the presenter.
        findViewById<BaseEditText>(R.id.fromDate).setText(
            dateFilter.startDate?.convertToSimpleDate() ?: ""
        )
        findViewById<BaseEditText>(R.id.toDate).setText(
            dateFilter.endDate?.convertToSimpleDate() ?: ""
        )
    }

    override fun showPaymentTypeFilter(filter: MultiStringFilter) {
        val dropdownView = findViewById<DropDownView>(R.id.paymentTypeDropdown)
        // Each option shows the localized label from PaymentType but keeps the raw value as the
        // pair's second element, which takeViewSnapshot reads back. A null current value sets the
        // selection to null.
        dropdownView.setupPossibleValues(filter.possibleValues.map { value ->
            getString(PaymentType.getResourceIdForValue(value)) to value
        })
        findViewById<DropDownView>(R.id.paymentTypeDropdown).selectedItem =
            filter.value?.let {
                getString(PaymentType.getResourceIdForValue(it)) to it
            }
        findViewById<CheckBox>(R.id.paymentType).isChecked = filter.isActive
    }

    override fun showPaymentValueFilter(filter: ValueRangeFilter) {
        findViewById<CheckBox>(R.id.paymentValue).isChecked = filter.isActive

        // A null start value leaves the field untouched and an empty one clears it. Any other
        // value is parsed as a Double and shown with two decimals in the default locale; for
        // example, "12.5" becomes "12.50", or "12,50" where the comma is the separator. A
        // non-numeric string throws NumberFormatException.
        when {
            filter.startValue.isNullOrEmpty() ->
                filter.startValue?.let {
                    findViewById<BaseEditText>(R.id.fromPaymentValue).setText("")
                }
            else -> filter.startValue?.let {
                findViewById<BaseEditText>(R.id.fromPaymentValue).setText("%.2f".format(it.toDouble()))
            }
        }

        when {
            // The end value follows the same three cases as the start value.
            filter.endValue.isNullOrEmpty() ->
                filter.endValue?.let {
                    findViewById<BaseEditText>(R.id.toPaymentValue).setText("")
                }
            else -> filter.endValue?.let {
                findViewById<BaseEditText>(R.id.toPaymentValue).setText("%.2f".format(it.toDouble()))
            }
        }
    }

    override fun saveFiltersResult(filterList: List<Filter>) {
        // The list goes straight onto the result intent under BUNDLE_FILTERS_KEY, not inside a
        // nested "bundle" extra as on input, and each filter is cast to Parcelable.
        setResult(
            Activity.RESULT_OK,
            Intent().apply {
                putParcelableArrayListExtra(
                    BUNDLE_FILTERS_KEY,
                    ArrayList(filterList.map { it as Parcelable })
                )
            }
        )
        finish()
    }

    override fun closeWithoutSavingFilters() {
        finish()
    }

    /**
     * throttleFirst drops further clicks within 500 ms of an emitted one. The snapshot is built
     * when a click passes the throttle, so it reflects the widgets at that moment.
     */
    override fun applyFiltersClicked(): Observable<PaymentArchiveFilterViewSnapShot> =
        RxView.clicks(findViewById<Button>(R.id.applyFilterButton)).throttleFirst(
            500, TimeUnit.MILLISECONDS
        ).map { takeViewSnapshot() }

    /**
     * This emits the bare click object; the presenter decides what resetting means.
     */
    override fun resetFilterClicked(): Observable<Any> =
        RxView.clicks(findViewById<Button>(R.id.resetButton)).throttleFirst(
            500, TimeUnit.MILLISECONDS
        )

    override fun enableFilterSaving() {
        findViewById<Button>(R.id.applyFilterButton).isEnabled = true
    }

    /**
     * skipInitialValue drops the state emitted on subscription, so subscribers see only later
     * toggles; the other three check box streams behave the same.
     */
    override fun customerNumberSelectionChanged(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<CheckBox>(R.id.customerNumber)).skipInitialValue()

    override fun paymentDateSelectionChanged(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<CheckBox>(R.id.paymentDate)).skipInitialValue()

    override fun paymentValueSelectionChanged(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<CheckBox>(R.id.paymentValue)).skipInitialValue()

    override fun paymentTypeSelectionChanged(): Observable<Boolean> =
        RxCompoundButton.checkedChanges(findViewById<CheckBox>(R.id.paymentType)).skipInitialValue()

    /**
     * Emits the field's current text at click time, which lets the presenter choose the date the
     * picker opens on.
     */
    override fun startDateClicked(): Observable<String> =
        findViewById<BaseEditText>(R.id.fromDate)
            .clickObservable
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map { findViewById<BaseEditText>(R.id.fromDate).text }

    override fun endDateClicked(): Observable<String> =
        findViewById<BaseEditText>(R.id.toDate)
            .clickObservable
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .map { findViewById<BaseEditText>(R.id.toDate).text }

    /**
     * Both outcomes unfocus the field, but only a chosen date rewrites its text.
     */
    override fun showStartDatePicker(date: Date) {
        showDatePicker(date, onDismiss = {
            findViewById<BaseEditText>(R.id.fromDate).unFocus()
        }, onDateSelected = {
            findViewById<BaseEditText>(R.id.fromDate).unFocus()
            findViewById<BaseEditText>(R.id.fromDate).setText(it.convertToSimpleDate())
        })
    }

    override fun showEndDatePicker(date: Date) {
        showDatePicker(date, onDismiss = {
            findViewById<BaseEditText>(R.id.toDate).unFocus()
        }, onDateSelected = {
            findViewById<BaseEditText>(R.id.toDate).unFocus()
            findViewById<BaseEditText>(R.id.toDate).setText(it.convertToSimpleDate())
        })
    }

    override fun closeButtonClicked(): Observable<Any> =
        findViewById<HeaderComponent>(R.id.topBar).closeButtonClickedDisposable

    /**
     * Each change maps to a bare Any, so subscribers learn only that the order changed and must
     * read the new order from a snapshot.
     */
    override fun sortingChanged(): Observable<Any> =
        RxRadioGroup.checkedChanges(findViewById<RadioGroup>(R.id.datesRadioGroup)).skipInitialValue()
            .map { Any() }

    /**
     * The four change*Visibility methods differ only in which container they pass to
     * switchVisibilityWithGone.
     */
    override fun changeCustomerFilterVisibility(isVisible: Boolean) {
        (findViewById<ConstraintLayout>(R.id.customerNumberContainer)).switchVisibilityWithGone(
            isVisible
        )
    }

    override fun changePaymentValueVisibility(isVisible: Boolean) {
        (findViewById<ConstraintLayout>(R.id.paymentValueContainer)).switchVisibilityWithGone(
            isVisible
        )
    }

    override fun changePaymentTypeVisibility(isVisible: Boolean) {
        (findViewById<ConstraintLayout>(R.id.paymentTypeContainer)).switchVisibilityWithGone(
            isVisible
        )
    }

    override fun changeDateFilterVisibility(isVisible: Boolean) {
        (findViewById<ConstraintLayout>(R.id.dateFilterContainer)).switchVisibilityWithGone(
            isVisible
        )
    }

    /**
     * Any checked id other than the descending button maps to ASC, including -1 when nothing is
     * checked. Drop-downs contribute their pair's second element, or "" with no selection. Dates
     * and amounts are passed as raw field text for the presenter to parse.
     */
    private fun takeViewSnapshot(): PaymentArchiveFilterViewSnapShot {
        return PaymentArchiveFilterViewSnapShot(
            sortingOrder = when (findViewById<RadioGroup>(R.id.datesRadioGroup).checkedRadioButtonId) {
                findViewById<RadioButton>(R.id.descendingRadio).id -> Order.DESC
                else -> Order.ASC
            },
            isCustomerNumberSelected = findViewById<CheckBox>(R.id.customerNumber).isChecked,
            customerNumber = findViewById<DropDownView>(R.id.customerDropDown).selectedItem?.second
                ?: "",
            isDateCreationSelected = findViewById<CheckBox>(R.id.paymentDate).isChecked,
            startDateValue = findViewById<BaseEditText>(R.id.fromDate).text,
            endDateValue = findViewById<BaseEditText>(R.id.toDate).text,
            isPaymentValueSelected = findViewById<CheckBox>(R.id.paymentValue).isChecked,
            paymentValueStart = findViewById<BaseEditText>(R.id.fromPaymentValue).text,
            paymentValueEnd = findViewById<BaseEditText>(R.id.toPaymentValue).text,
            isPaymentTypeSelected = findViewById<CheckBox>(R.id.paymentType).isChecked,
            paymentTypeValue = findViewById<DropDownView>(R.id.paymentTypeDropdown).selectedItem?.second
                ?: ""
        )
    }

    /**
     * The calendar is seeded with the given date so the dialog opens on it. A selection replaces
     * only year, month and day and keeps the seed's time of day; for example, seed 14:30 on 1
     * March plus a choice of 5 May gives 14:30 on 5 May. DatePickerDialog uses zero-based months
     * like Calendar, so MONTH passes through unchanged.
     */
    private fun showDatePicker(date: Date, onDismiss: () -> Unit, onDateSelected: (Date) -> Unit) {
        val calendar = GregorianCalendar()
        calendar.time = date
        val datePicker = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                onDateSelected(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Runs on every dismissal, including the one after a date is chosen, so the field is also
        // unfocused after a selection.
        datePicker.setOnDismissListener { onDismiss() }
        val picker = datePicker.datePicker
        // Earliest selectable date: three years before today
        val now = Calendar.getInstance().time
        val earliest = Calendar.getInstance()
        earliest.time = now
        earliest.add(Calendar.YEAR, -3)
        // Picker bounds are epoch milliseconds taken from the Calendar instances.
        picker.minDate = earliest.time.time
        // The upper bound is the current moment, so no future day can be picked.
        datePicker.datePicker.maxDate = Calendar.getInstance().time.time
        datePicker.show()
    }

    companion object {
        /**
         * This key names the filter list both in the incoming nested bundle and in the result
         * intent.
         */
        const val BUNDLE_FILTERS_KEY = "filters"
    }
}
