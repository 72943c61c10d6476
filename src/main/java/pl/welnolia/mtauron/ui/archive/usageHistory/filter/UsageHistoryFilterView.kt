/*
 * Sets the contract the presenter drives: nullable click observables it subscribes to, and
 * callbacks it calls in reply.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.filter

import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter

interface UsageHistoryFilterView : MvpView {
  fun closeButtonClicked(): Observable<Any>?
  fun filterButtonClicked(): Observable<Any>?
  fun resetButtonClicked(): Observable<Any>?
  fun onChooseFromMonthClicked(): Observable<Any>?
  fun onChooseFromYearClicked(): Observable<Any>?
  fun onChooseToMonthClicked(): Observable<Any>?
  fun onChooseToYearClicked(): Observable<Any>?
  fun toggleListVisibility(value: Int)
  fun onBackButtonClicked()
  fun onResetButtonClicked()
  fun setFromYearList(years: List<String>)
  fun setToYearList(years: List<String>)
  fun onFilterButtonClicked()
  fun setupFiltersView(filter: DateFilter)
}
