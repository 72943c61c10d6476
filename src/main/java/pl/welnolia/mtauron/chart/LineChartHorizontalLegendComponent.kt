/*
 * Couples a line chart with a horizontally scrolling, snapping legend list so that either one can
 * drive the other. setupHorizontalLegend loads the items, then selects and jumps to the last one.
 * Only its first call wires the click subscription and the scroll listener; later calls just swap
 * the data. While the user drags the list, each scroll step goes out through the registered
 * callback as a fraction of one item's width. Incoming fractions are applied only while the list
 * is idle, so the two sides don't echo each other.
 */
package pl.welnolia.mtauron.chart

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import kotlinx.android.synthetic.main.chart_horizontal_legend_component.view.*

import kotlin.math.roundToInt

import pl.welnolia.mtauron.chart.adapters.HorizontalLegendAdapter
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.core.BaseConstraintComponent
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.setInvisible
import pl.welnolia.mtauron.core.utils.android.show

class LineChartHorizontalLegendComponent : BaseConstraintComponent {

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)
    constructor(context: Context, attributes: AttributeSet, defaultStyle: Int) : super(context, attributes, defaultStyle)

    private var horizontalLegendAdapter: HorizontalLegendAdapter = HorizontalLegendAdapter()
    private val snapHelper = LinearSnapHelper()
    private val horizontalLayoutManager by lazy {
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    }
    /**
     * True while the list's scroll state is not idle; it decides whether deltas are sent out
     * through the callback or incoming ones are applied.
     */
    private var shouldEmittHorizontalScroll: Boolean = false
    private var horizontalScrollEvent: (Float) -> Unit = { }
    /**
     * Becomes true after the first setup, so repeated setups don't add a second click subscription
     * or scroll listener.
     */
    private var isLegendSetUp: Boolean = false

    fun setHorizontalScrollEvent(event: (Float) -> Unit) { horizontalScrollEvent = event }

    private val shouldReciveHorizontalScroll: Boolean get() = !shouldEmittHorizontalScroll

    override fun getAttributesArray(attributes: AttributeSet): TypedArray = context.obtainStyledAttributes(attributes, R.styleable.LineChartHorizontalLegendComponent)

    override fun applyAttributesToView(attributesArray: TypedArray) {
    }

    override fun inflateView() {
        LayoutInflater.from(context).inflate(R.layout.chart_horizontal_legend_component, this, true)
    }

    fun setupHorizontalLegend(list: List<HorizontalChartLegend>) {
        setupHorizontalLegendData(list)
        setupHorizontalLegendListener()
    }

    fun changeSelectedItem(selectedItem: Int) {
        horizontalLegendAdapter.selectItem(selectedItem)
    }

    fun changeSelectedItemPercent(selectedItem: Int, cutOffValue: Int) {
        usageHistoryViewChart.scrollToXPoint(selectedItem, cutOffValue)
    }

    fun scrollLegendHorizontal(percent: Float) {
        if (shouldReciveHorizontalScroll) {
            val view = snapHelper.findSnapView(horizontalLayoutManager)
            if (view != null) {
                // The fraction is negated and scaled by the snapped item's width: percent 0.5 with
                // a 200 px item scrolls the list by -100 px. Nothing happens when no snap view is
                // found.
                usageHistoryViewUsageRangeXaxisList.scrollBy((-percent).times(view.width).roundToInt(), 0)
            }
        }
    }

    var chartData: List<ChartData>
        get() = usageHistoryViewChart.chartData
        set(chartData) {
            usageHistoryViewChart.chartData = chartData
        }

    fun showEmptyReadingView() {
        lineChartEmpty.show()
        usageHistoryViewUsageRangeXaxisList.setInvisible()
    }

    fun hideEmptyReadingView() {
        lineChartEmpty.setGone()
        usageHistoryViewUsageRangeXaxisList.show()
    }

    private fun setupHorizontalLegendData(horizontalLegendItems: List<HorizontalChartLegend>) {
        snapHelper.attachToRecyclerView(usageHistoryViewUsageRangeXaxisList)
        horizontalLegendAdapter.horizontalLegendItems = horizontalLegendItems
        // A click smooth-scrolls to the clicked item; selection changes later, when scrolling
        // settles.
        if (!isLegendSetUp) horizontalLegendAdapter.itemClickSubject.subscribe {
            scrollHorizontalLegend(it, true)
        }
        // The layout manager and adapter are assigned after the items are set, so the list binds
        // the new data.
        usageHistoryViewUsageRangeXaxisList.run {
            layoutManager = horizontalLayoutManager
            adapter = horizontalLegendAdapter
        }
    }

    private fun setupHorizontalLegendListener() {
        // Starts on the last item; with no items the index is -1, and selectItem then only clears
        // selection.
        changeSelectedItem(horizontalLegendAdapter.itemCount - 1)
        scrollHorizontalLegend(horizontalLegendAdapter.itemCount - 1, false)
        if (!isLegendSetUp) usageHistoryViewUsageRangeXaxisList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state counts as user-driven, so programmatic smooth scrolls from
                // clicks are also emitted.
                shouldEmittHorizontalScroll = newState != RecyclerView.SCROLL_STATE_IDLE
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val view = snapHelper.findSnapView(horizontalLayoutManager)
                    // When scrolling settles, the item at the snap point becomes selected, or
                    // position 0 if none is found.
                    changeSelectedItem(view?.let { horizontalLayoutManager.getPosition(it) } ?: 0)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (shouldEmittHorizontalScroll) {
                    snapHelper.findSnapView(horizontalLayoutManager)?.let {
                        // Pixels scrolled divided by item width: dx 50 with 200 px items emits
                        // 0.25.
                        horizontalScrollEvent(dx.div(it.width.toFloat()))
                    }
                }
            }
        })
        isLegendSetUp = true
    }

    fun scrollHorizontalLegend(position: Int, smooth: Boolean) {
        if (smooth) {
            // The smooth path is used for clicks; the instant path is used for the initial jump to
            // the last item.
            horizontalLayoutManager.smoothScrollToPosition(usageHistoryViewUsageRangeXaxisList, RecyclerView.State(), position)
        }
        else {
            horizontalLayoutManager.scrollToPosition(position)
        }

    }

}
