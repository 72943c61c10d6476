/*
 * Contract the presenter drives: the meter list, the notification prompt and the error state, plus
 * pull-to-refresh and empty-list members from the base interfaces.
 */
package pl.welnolia.mtauron.ui.counter

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.base.PullToRefreshView
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.ui.emptyListCallToActionView.EmptyListCallToActionView

interface CounterView :
    MvpView, PullToRefreshView, EmptyListCallToActionView {
    fun setupData(meters: List<MeterDto>)
    fun showNotificationDialog()
    fun showError()
}
