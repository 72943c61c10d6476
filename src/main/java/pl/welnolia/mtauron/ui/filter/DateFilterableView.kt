/*
 * Contract between date-filterable screens and DateFilterablePresenter. The screen exposes its
 * filter widget and click streams, and it receives filter results and clear requests.
 */
package pl.welnolia.mtauron.ui.filter

import android.content.Intent
import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter
import pl.welnolia.mtauron.view.FilterItemView

interface DateFilterableView : MvpView {

	val filterView: FilterItemView
	val filterViewTitle: String

	fun openDateFilterView(filter: DateFilter?)
	fun onFilterResults(data: Intent?)
	fun onFilterChanged(dateFilter: DateFilter)
	fun onEmptyFilter()
	fun filterCleared()
	fun areNoFiltersChosen(): Boolean
	/**
	 * May return null, and then the presenter subscribes to nothing for filter clicks.
	 */
	fun onFilterButtonClicked(): Observable<Any>?
	fun onClearFilterClicked(): Observable<Any>
}
