/*
 * Lists the operations the usage-history presenter calls on its screen. These cover the empty
 * state, zone selection and lists, chart data and legend, on top of the date-filter contract.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.data.model.usage.UsageReadingResponse
import pl.welnolia.mtauron.ui.filter.DateFilterableView

interface UsageHistoryView : MvpView, DateFilterableView {
    fun setReadingZoneAdapter()
    fun showEmptyReadings()
    fun showOneReadingZone(response: UsageReadingResponse)
    fun showFewReadingZone(response: UsageReadingResponse)
    fun choosePreviousZone()
    fun findSumReadingZone(results: UsageReadingResponse)
    fun resetZones(response: UsageReadingResponse)
    /**
     * isDefaultSet is true for the default-range load and false after a user-selected range.
     */
    fun setupUsageReadingDtoListIfNotEmptyZone(response: UsageReadingResponse?, isDefaultSet: Boolean): Boolean
    fun findPosition(): Int
    fun moveChartToItem(position: Int)
    fun setupChart(data: List<ChartData>)
    fun setupChartHorizontalLegend(data: List<HorizontalChartLegend>)
}
