/*
 * Runs the invoice filter screen: it restores a previously chosen InvoiceFilter into two radio
 * groups and returns the new choice to the calling activity as a result. The activity exposes its
 * buttons and radio groups as Rx streams, and FilterPresenter subscribes to them once the view is
 * attached. The presenter then calls back into the activity to enable buttons, clear choices,
 * cancel or apply. On apply, prepareFilter rebuilds the filter from whichever radio buttons are
 * checked, and the result intent carries it under FILTER.
 */
package pl.welnolia.mtauron.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.jakewharton.rxbinding2.view.RxView.clicks
import com.jakewharton.rxbinding2.widget.RxRadioGroup.checkedChanges

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread

import org.koin.android.ext.android.inject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.data.model.DateFilter
import pl.welnolia.mtauron.data.model.contract.ContractType
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.utils.android.logFirebaseEvent

class FilterActivity : BaseActivity(), FilterView {
    /**
     * Holds the filter received from the caller; setFilters replaces it with a freshly built
     * InvoiceFilter before returning it.
     */
    var filter: InvoiceFilter? = null
    val presenter: FilterPresenter by inject()

    companion object {
        const val FILTER = "invoiceFilter"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter)
        // Read from a nested "bundle" extra; null when the caller passes no filter, and the
        // presenter then leaves every radio button unchecked.
        filter = intent.getBundleExtra("bundle")?.getParcelable(FILTER)
        // The view is attached before setFilters so the radio-group streams are already
        // subscribed. Checking buttons from the restored filter then emits ids that enable the
        // reset and filter buttons. setContentView must come first because subscribing looks up
        // the views.
        presenter.attachView(this)
        presenter.setFilters(filter)

        val parent = findViewById<ConstraintLayout>(R.id.invoiceFiltersViewParentLayout)
        setupUIForKeyboardHiding(parent)
    }

    override fun onBackButtonClicked() {
        // Cancelling returns no intent, so the caller keeps whatever filter it already had.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun closeButtonClicked(): Observable<Any> = findViewById<HeaderComponent>(R.id.filtersActivityTopBar).closeButtonClickedDisposable

    /**
     * observeOn(mainThread()) keeps the presenter's callbacks on the UI thread, because they
     * change view state.
     */
    override fun resetButtonClicked(): Observable<Any> = clicks(findViewById<Button>(R.id.invoiceFiltersViewResetButton)).observeOn(mainThread())

    /**
     * RxBinding's checkedChanges emits the current checked id on subscribe, and -1 whenever
     * nothing is checked; the presenter skips -1.
     */
    override fun dateRadioGroupCheckedChange(): Observable<Int> = checkedChanges(findViewById<RadioGroup>(R.id.invoiceFiltersViewDatesRadioGroup)).observeOn(mainThread())

    override fun typeRadioGroupCheckedChange(): Observable<Int> = checkedChanges(findViewById<RadioGroup>(R.id.invoiceFiltersViewTypesRadioGroup)).observeOn(mainThread())

    override fun filterButtonClicked(): Observable<Any> = clicks(findViewById<Button>(R.id.invoiceFiltersViewFilterButton)).observeOn(mainThread())

    override fun onRadioButtonsChanged() {
        findViewById<Button>(R.id.invoiceFiltersViewResetButton).isEnabled = true
        findViewById<Button>(R.id.invoiceFiltersViewFilterButton).isEnabled = true
    }

    override fun setFilters() {
        prepareFilter()
        val resultIntent = Intent()
        // The result is put directly on the intent under FILTER, not inside a nested "bundle"
        // extra as the input was read.
        resultIntent.putExtra(FILTER, filter)
        setResult(Activity.RESULT_OK, resultIntent)
        logFirebaseEvent(R.string.analyticsFiterInvoicesAction)
        finish()
    }

    override fun onResetButtonClicked() {
        // Only reset is disabled. clearCheck emits -1, which the presenter ignores, so the filter
        // button stays enabled and applying now returns an InvoiceFilter with neither field set.
        findViewById<Button>(R.id.invoiceFiltersViewResetButton).isEnabled = false
        findViewById<RadioGroup>(R.id.invoiceFiltersViewDatesRadioGroup).clearCheck()
        findViewById<RadioGroup>(R.id.invoiceFiltersViewTypesRadioGroup).clearCheck()
    }

    /**
     * A group with nothing checked reports -1, matches no branch, and leaves that field as
     * InvoiceFilter() initialises it. For example, checking only Gas yields contractType GAS and
     * the default dateFilter.
     */
    private fun prepareFilter() {
        filter = InvoiceFilter()

        val checkedId = findViewById<RadioGroup>(R.id.invoiceFiltersViewDatesRadioGroup).checkedRadioButtonId
        when {
            checkedId == findViewById<RadioButton>(R.id.invoiceFiltersViewNewestCreationDateCheckbox).id ->
                filter?.dateFilter = DateFilter.NEWEST_CREATION
            checkedId == findViewById<RadioButton>(R.id.invoiceFiltersViewOldestCreationDateCheckbox).id ->
                filter?.dateFilter = DateFilter.OLDEST_CREATION
            checkedId == findViewById<RadioButton>(R.id.invoiceFiltersViewNewestPaymentDateCheckbox).id ->
                filter?.dateFilter = DateFilter.NEWEST_PAYMENT
            checkedId == findViewById<RadioButton>(R.id.invoiceFiltersViewOldestPaymentDateCheckbox).id ->
                filter?.dateFilter = DateFilter.OLDEST_PAYMENT
        }

        when (findViewById<RadioGroup>(R.id.invoiceFiltersViewTypesRadioGroup).checkedRadioButtonId) {
            findViewById<RadioButton>(R.id.invoiceFiltersViewElectricityCheckbox).id -> filter?.contractType = ContractType.ELECTRIC
            findViewById<RadioButton>(R.id.invoiceFiltersViewGasCheckbox).id -> filter?.contractType = ContractType.GAS
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun setupFiltersView(filter: InvoiceFilter) {
        // Any value without a matching button, including null, leaves that group unchecked.
        when (filter.dateFilter) {
            DateFilter.NEWEST_PAYMENT -> findViewById<RadioButton>(R.id.invoiceFiltersViewNewestPaymentDateCheckbox).isChecked = true
            DateFilter.OLDEST_PAYMENT -> findViewById<RadioButton>(R.id.invoiceFiltersViewOldestPaymentDateCheckbox).isChecked = true
            DateFilter.NEWEST_CREATION -> findViewById<RadioButton>(R.id.invoiceFiltersViewNewestCreationDateCheckbox).isChecked = true
            DateFilter.OLDEST_CREATION -> findViewById<RadioButton>(R.id.invoiceFiltersViewOldestCreationDateCheckbox).isChecked = true
            else -> {}
        }

        when (filter.contractType) {
            ContractType.GAS -> findViewById<RadioButton>(R.id.invoiceFiltersViewGasCheckbox).isChecked = true
            ContractType.ELECTRIC -> findViewById<RadioButton>(R.id.invoiceFiltersViewElectricityCheckbox).isChecked = true
            else -> {}
        }
    }
}
