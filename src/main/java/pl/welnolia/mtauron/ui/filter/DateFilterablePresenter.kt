/*
 * Shared presenter logic for date-filterable screens. It holds the current DateFilter, opens the
 * filter screen with it on button clicks, and turns a chosen month range into start and end dates
 * for the subclass loader.
 */
package pl.welnolia.mtauron.ui.filter

import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter
import pl.welnolia.mtauron.utils.YearsHelper

abstract class DateFilterablePresenter<V : DateFilterableView>(private val yearsHelper: YearsHelper) : BasePresenter<V>() {
	var filter: DateFilter? = null

	override fun attachView(view: V) {
		super.attachView(view)

		// Each attach starts unfiltered, so areNoFiltersChosen is true until a filter is handled.
		filter = null
		subscribeToUIEvents()
	}

	private fun subscribeToUIEvents() {
		(view)?.apply {
			onFilterButtonClicked()?.subscribe {
				view?.openDateFilterView(filter)
			}?.addTo(subscriptionCompositeDisposable)
		}
	}

	fun handleFilter(customerIdNumbers: CustomerIDNumbers, filter: DateFilter) {
		this.filter = filter

		// A non-empty filter must carry all four month and year fields, since each is read with
		// !!.
		if (!filter.isEmpty()) {
			// 0 selects the start of the month, 1 the end of the month
			val start = yearsHelper.getDayOfMonthInYear(filter.startMonth!!, filter.startYear!!, 0)
			val end = yearsHelper.getDayOfMonthInYear(filter.endMonth!!, filter.endYear!!, 1)
			getDataInSelectedDateRange(customerIdNumbers, start, end)
		} else {
			getDataInDefaultDateRange(customerIdNumbers)
		}
	}

	abstract fun getDataInDefaultDateRange(customerIdNumbers: CustomerIDNumbers)

	abstract fun getDataInSelectedDateRange(customerIdNumbers: CustomerIDNumbers, startDate: String?, endDate: String?)

}
