/*
 * Base for fragments whose data can be narrowed to a month range. On view creation it wires the
 * clear-filter stream and loads the default range for the customerIdNumbers argument.
 * Presenter-handled filter-button clicks open DateFilterActivity. An OK result from that screen
 * either applies the returned DateFilter through the presenter or falls back to the default range.
 * The presenter's filter field is the shared state behind the clear icon and the range label.
 */
package pl.welnolia.mtauron.ui.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.base.BaseFragment
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.DateFilterActivity
import pl.welnolia.mtauron.ui.main.MainActivity

abstract class DateFilterableFragment : BaseFragment(), DateFilterableView {

	var customerIDNumbers: CustomerIDNumbers? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupFilterAction()
		getData()
	}

	/**
	 * Must run before filterCleared or onEmptyFilter, which read customerIDNumbers with !! and
	 * expect it to be set here.
	 */
	private fun getData() {
		customerIDNumbers = arguments?.getParcelable("customerIdNumbers")
		(customerIDNumbers)?.apply {
			presenter.getDataInDefaultDateRange(this)
		}
	}

	private fun setupFilterAction() {
		onClearFilterClicked().subscribe { filterCleared() }
			.addTo(uiSubscriptionComposite)
	}

	override fun filterCleared() {
		presenter.filter = null
		presenter.getDataInDefaultDateRange(customerIDNumbers!!)
	}

	override fun openDateFilterView(filter: DateFilter?) {
		val intent = Intent(context, DateFilterActivity::class.java)
		val bundle = Bundle()
		bundle.putParcelable("dateFilter", filter)
		bundle.putString("viewTitle", filterViewTitle)

		// The filter and title travel inside a nested Bundle under the "bundle" extra, not as
		// direct extras.
		intent.putExtra("bundle", bundle)

		// Request code for the date filter screen result
		startActivityForResult(intent, MainActivity.DATE_FILTER_REQUEST_CODE)
	}

	override fun onFilterResults(data: Intent?) {
		// A result with no "dateFilter" extra, or with no data at all, reloads the default range.
		data?.getParcelableExtra<DateFilter>("dateFilter")?.let {
			onFilterChanged(it)
		} ?: run { onEmptyFilter() }
	}

	override fun onFilterChanged(dateFilter: DateFilter) {
		customerIDNumbers?.let {
			presenter.handleFilter(it, dateFilter)
		}
	}

	override fun onEmptyFilter() {
		presenter.getDataInDefaultDateRange(customerIDNumbers!!)
	}

	override fun areNoFiltersChosen(): Boolean = presenter.filter == null || presenter.filter?.isEmpty() == true

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// A cancelled result or one with another request code is ignored.
		if (resultCode == Activity.RESULT_OK && requestCode == MainActivity.DATE_FILTER_REQUEST_CODE) {
			onFilterResults(data)
		}
	}

	fun getFilteredScopeDates(): Pair<String?, String?> {
		return Pair(presenter.filter?.startDateString, presenter.filter?.endDateString)
	}

	abstract val presenter: DateFilterablePresenter<*>

	open fun setupFilterView(filteredScopeDates: Pair<String?, String?>) {
		filterView.show()
		val filterDeleteView = filterView.findViewById<View>(R.id.usageHistoryFilterViewDeleteIcon)
		filterDeleteView.switchVisibilityWithGone(!areNoFiltersChosen())
		// Missing ends become empty text, so with no filter the label reads " - ".
		setDateRangeText("${filteredScopeDates.first ?: ""} - ${filteredScopeDates.second ?: ""}")
	}

	abstract fun setDateRangeText(dateRange: String)
}
