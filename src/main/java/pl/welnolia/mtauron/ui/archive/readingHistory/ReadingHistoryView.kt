/*
 * Contract the reading-history presenter drives: it always pushes the whole response first, then
 * asks for either the empty placeholder or the zone tabs.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.archive.ReadingResponse
import pl.welnolia.mtauron.data.model.archive.Zone
import pl.welnolia.mtauron.ui.filter.DateFilterableView

interface ReadingHistoryView : MvpView, DateFilterableView {
    fun setData(readings: ReadingResponse?)
    fun showEmptyListPlaceHolder()
    fun createTab(zones: List<Zone?>?)
}
