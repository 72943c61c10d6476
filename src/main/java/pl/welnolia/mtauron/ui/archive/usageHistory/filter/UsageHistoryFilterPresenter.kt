/*
 * Turns click streams from an attached view into view callbacks and gives the view its year lists
 * from YearsHelper. attachView subscribes once the base presenter has the view. Each stream is
 * followed by `?.`, so a missing view or a null observable means no subscription for that event.
 * Every subscription goes into the shared subscriptionCompositeDisposable.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.filter

import io.reactivex.rxkotlin.addTo
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter
import pl.welnolia.mtauron.utils.YearsHelper

class UsageHistoryFilterPresenter(private val yearsHelper: YearsHelper) : BasePresenter<UsageHistoryFilterView>() {

  private fun subscribeToUIEvents() {
    view?.closeButtonClicked()?.subscribe {
      view?.onBackButtonClicked()
    }?.addTo(subscriptionCompositeDisposable)

    view?.resetButtonClicked()?.subscribe {
      view?.onResetButtonClicked()
    }?.addTo(subscriptionCompositeDisposable)

    view?.filterButtonClicked()?.subscribe {
      view?.onFilterButtonClicked()
    }?.addTo(subscriptionCompositeDisposable)

    view?.onChooseFromMonthClicked()
      ?.subscribe {
        // The four picker clicks map to fixed indices: 0 from-month, 1 from-year, 2 to-month, 3
        // to-year.
        view?.toggleListVisibility(0)
      }
      ?.addTo(subscriptionCompositeDisposable)

    view?.onChooseFromYearClicked()
      ?.subscribe {
        view?.toggleListVisibility(1)
      }
      ?.addTo(subscriptionCompositeDisposable)

    view?.onChooseToMonthClicked()
      ?.subscribe {
        view?.toggleListVisibility(2)
      }
      ?.addTo(subscriptionCompositeDisposable)

    view?.onChooseToYearClicked()
      ?.subscribe {
        view?.toggleListVisibility(3)
      }
      ?.addTo(subscriptionCompositeDisposable)

  }

  fun getYearFromDates() {
    view?.setFromYearList(yearsHelper.getYears())
  }

  fun getYearToDates(fromYear: String) {
    // The chosen from-year string is passed to YearsHelper, and its filtered result fills the
    // to-year list.
    view?.setToYearList(yearsHelper.getFilteredYears(fromYear))
  }

  fun setFilter(filter: DateFilter?) {
    // A null or empty filter leaves the view untouched.
    if (filter != null && !filter.isEmpty()) view?.setupFiltersView(filter)
  }

  override fun attachView(view: UsageHistoryFilterView) {
    // subscribeToUIEvents reads view, so it must run after super.attachView.
    super.attachView(view)
    subscribeToUIEvents()
  }
}
