// The views of layout chart_horizontal_legend_component by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.chart_horizontal_legend_component.view.*.
package kotlinx.android.synthetic.main.chart_horizontal_legend_component.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.chart.LineChart
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.usageHistoryViewChart: LineChart get() = findCachedViewById(R.id.usageHistoryViewChart)
val View.lineChartEmpty: TextView get() = findCachedViewById(R.id.lineChartEmpty)
val View.usageHistoryViewUsageRangeXaxisList: RecyclerView get() = findCachedViewById(R.id.usageHistoryViewUsageRangeXaxisList)
