/*
 * Shows usage reading history as a line chart with a horizontal legend above a vertical list of
 * reading cards, with a ViewPager and dot indicators for choosing a reading zone. A presenter
 * drives the screen through the view interface, and the fragment writes the chosen zone index and
 * name back into the presenter's zonePositionOnList and chosenZoneName. The readings of the
 * selected zone go to the list in reverse order, capped at DEFAULT_LIST_SIZE when no filter is
 * chosen. The whole response is kept, so a page change can rebuild the list and the chart from it.
 * The list and the legend scroll each other by fractions of a card height, and
 * shouldEmittVerticalScroll keeps one side from echoing the other's movement.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.chart.LineChartHorizontalLegendComponent
import pl.welnolia.mtauron.chart.model.ChartData
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.convertToShortDateFormat
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.data.model.usage.UsageReadingDto
import pl.welnolia.mtauron.data.model.usage.UsageReadingResponse
import pl.welnolia.mtauron.data.model.usage.UsageReadingZoneDto
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.adapter.ReadingZonePagerAdapter
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.adapter.UsageHistoryAdapter
import pl.welnolia.mtauron.ui.filter.DateFilterableFragment
import pl.welnolia.mtauron.view.FilterItemView

class UsageHistoryFragment : DateFilterableFragment(), UsageHistoryView {

    override val presenter: UsageHistoryPresenter by inject()
    /**
     * Lazy and tied to requireView, so it must first be read only after onCreateView has returned
     * a view; the lookup then stays cached.
     */
    override val filterView: FilterItemView by lazy { requireView().findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate) }
    override val filterViewTitle: String by lazy { context?.resources?.getString(R.string.sideMenuUsageHistoryButton) ?: "" }

    /**
     * The last response passed to setupUsageReadingDtoListIfNotEmptyZone with a non-empty selected
     * zone; page changes and choosePreviousZone read zones from it.
     */
    private var originalUsageReadingResponse: UsageReadingResponse? = null
    private lateinit var listAdapter: UsageHistoryAdapter
    /**
     * True while the list is being dragged or settling (any state but idle); while true, the
     * legend's scroll events are ignored so the list does not move itself back.
     */
    private var shouldEmittVerticalScroll: Boolean = false

    private lateinit var verticalLayoutManager: LinearLayoutManager
    private val snapHelper = GravitySnapHelper(Gravity.TOP)
    /**
     * Kept so setOnScrollListener can remove the previous listener, leaving at most one scroll
     * listener on the list.
     */
    private var usageScrollListener: RecyclerView.OnScrollListener? = null

    private var readingZoneItems: ArrayList<ImageView> = arrayListOf()
    /**
     * Number of zone dots to build; null when the response has no zone list, which makes
     * addReadingZoneIndicator build none.
     */
    private var zoneCount: Int? = 0

    /**
     * Page titles for the zone ViewPager, in page order; with a Sum zone that zone comes first, so
     * page positions need not match indexes in the response.
     */
    private val readingZoneNames = arrayListOf<String>()

    override fun setDateRangeText(rangeText: String) {
        requireView().findViewById<View>(R.id.partHistoryHeader)
            .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate).setText(rangeText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_usage_history, container, false)
    }

    /**
     * Switches from the empty state to the list and chart before handing the chart its data.
     */
    override fun setupChart(chartObjects: List<ChartData>) {
        showReadings()
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).chartData = chartObjects
    }

    /**
     * Registers scrollVerticalList as the legend's scroll callback, the legend-to-list half of the
     * two-way scroll link.
     */
    override fun setupChartHorizontalLegend(horizontalLegend: List<HorizontalChartLegend>) {
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).apply {
            setupHorizontalLegend(horizontalLegend)
            setHorizontalScrollEvent(::scrollVerticalList)
        }
    }

    /**
     * With no filter, a lack of data means too few readings overall; with a filter, the header and
     * the filter's delete control are shown so the range can be cleared.
     */
    override fun showEmptyReadings() {
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).chartData = listOf()
        if (areNoFiltersChosen()) {
            requireView().findViewById<TextView>(R.id.usageHistoryPPEListEmptyText).text =
                getString(R.string.readingNumberIsTooLowText)
        } else {
            requireView().findViewById<TextView>(R.id.usageHistoryPPEListEmptyText).text =
                getString(R.string.usageHistoryLackOfReadingsInRange)
            requireView().findViewById<View>(R.id.partHistoryHeader).show()
            requireView().findViewById<View>(R.id.partHistoryHeader)
                .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate).switchDeleteVisibility(true)
        }
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).showEmptyReadingView()

        requireView().findViewById<ConstraintLayout>(R.id.emptyUsageLayout).show()
        requireView().findViewById<RecyclerView>(R.id.usageHistoryList).setGone()
        // getScopeDates falls back to the filtered dates here, because the list passed to it is
        // empty.
        setupFilterView(getScopeDates(listOf()))
    }

    /**
     * A single zone: selection goes to index 0, no dots are built, and the one page title is the
     * zone prefix plus the zone text in lower case.
     */
    override fun showOneReadingZone(usageReadingResponse: UsageReadingResponse) {
        val defaultPositionOnList = 0
        presenter.zonePositionOnList = defaultPositionOnList
        zoneCount = 0
        readingZoneNames.clear()
        usageReadingResponse.usageReadingZoneDto?.let {
            it[presenter.zonePositionOnList]?.readingZone?.text?.let { text ->
                readingZoneNames.add("${getString(R.string.zoneText)} ${text.lowercase()}")
            }
        }
        showReadings()
    }

    override fun showFewReadingZone(usageReadingResponse: UsageReadingResponse) {
        showReadings()
    }

    /**
     * Sum is put first among the titles under its raw text, and the presenter's index points to
     * it. Then the other zones follow as "zone prefix + text", in response order. For zones [Day,
     * Sum, Night] the titles are [Sum, zone day, zone night] and zonePositionOnList is 1.
     */
    override fun findSumReadingZone(usageReadingResponse: UsageReadingResponse) {
        showReadings()
        readingZoneNames.clear()
        zoneCount = usageReadingResponse.usageReadingZoneDto?.size
        usageReadingResponse.usageReadingZoneDto?.forEach {
            if (it?.readingZone == ReadingZone.Sum) {
                presenter.zonePositionOnList = usageReadingResponse.usageReadingZoneDto!!.indexOf(it)
                it?.readingZone?.let { readingZone -> readingZoneNames.add(readingZone.text) }
            }
        }
        usageReadingResponse.usageReadingZoneDto?.forEach {
            if (it?.readingZone != ReadingZone.Sum) {
                it?.readingZone?.let { readingZone ->
                    readingZoneNames.add("${getString(R.string.zoneText)} ${readingZone.text.lowercase()}")
                }
            }
        }
        addReadingZoneIndicator()
    }

    /**
     * Range from the first reading's start to the last reading's end, as short dates; either side
     * is null if the list is empty or that field is null.
     */
    private fun getDefaultScopeDates(list: List<UsageReadingDto>): Pair<String?, String?> {
        return list.firstOrNull()?.from?.convertToShortDateFormat() to list.lastOrNull()?.to?.convertToShortDateFormat()
    }

    /**
     * Range from the readings is used only with no filter and at least one reading; otherwise the
     * filter's own dates are used.
     */
    private fun getScopeDates(list: List<UsageReadingDto>): Pair<String?, String?> {
        return if (areNoFiltersChosen() && list.isNotEmpty()) {
            getDefaultScopeDates(list)
        } else {
            getFilteredScopeDates()
        }
    }

    private fun showReadings() {
        requireView().findViewById<ConstraintLayout>(R.id.emptyUsageLayout).setGone()
        requireView().findViewById<RecyclerView>(R.id.usageHistoryList).show()
        requireView().findViewById<ConstraintLayout>(R.id.usageChart).show()
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).hideEmptyReadingView()
    }

    /**
     * The legend may drive the list only while the list itself is idle.
     */
    private fun getShouldReceiveVerticalScroll() = !shouldEmittVerticalScroll

    /**
     * Returns false only after showing the empty state for a selected zone whose reading list is
     * empty. It returns true in every other case, including a null response or an index out of
     * range; in those cases the list is not rebuilt. With no filter the readings are capped by
     * setDefaultReading; with a filter the whole zone list is shown.
     */
    override fun setupUsageReadingDtoListIfNotEmptyZone(
        originalUsageReadingResponse: UsageReadingResponse?,
        noFiltersChosen: Boolean
    ): Boolean {
        originalUsageReadingResponse?.also {
            val isEmptyUsageZone = originalUsageReadingResponse.usageReadingZoneDto?.getOrNull(presenter.zonePositionOnList)?.usageReadingDto?.isEmpty() == true
            if (isEmptyUsageZone) {
                showEmptyReadings()
                return false
            }

            val usageReadingDtoList = originalUsageReadingResponse.usageReadingZoneDto?.getOrNull(presenter.zonePositionOnList)?.usageReadingDto
            val usageReadingZoneDtoList = originalUsageReadingResponse.usageReadingZoneDto?.getOrNull(presenter.zonePositionOnList)?.readingZone

            if (noFiltersChosen) {
                setDefaultReading(originalUsageReadingResponse, usageReadingDtoList, usageReadingZoneDtoList)
            } else {
                this.originalUsageReadingResponse = originalUsageReadingResponse
                usageReadingDtoList?.let {
                    setupAdapter(it, usageReadingZoneDtoList)
                }
            }
        }
        return true
    }

    /**
     * Stores the response and sets up the adapter with at most DEFAULT_LIST_SIZE readings. take
     * keeps the first ones, so 20 readings leave items 0 to 11. Returns null when there are no
     * readings, in which case no adapter is set up.
     */
    private fun setDefaultReading(
        originalUsageReadingResponse: UsageReadingResponse,
        usageReadingDtoList: List<UsageReadingDto>?,
        usageReadingZoneDtoList: ReadingZone?
    ): Unit? {
        this.originalUsageReadingResponse = originalUsageReadingResponse

        return usageReadingDtoList?.let { readings ->
            if(readings.size > DEFAULT_LIST_SIZE){
                setupAdapter(
                    readings.take(DEFAULT_LIST_SIZE),
                    usageReadingZoneDtoList,
                )
            }else{
                setupAdapter(
                    readings,
                    usageReadingZoneDtoList,
                )
            }

        }
    }

    /**
     * The scope dates are taken from the list before it is reversed, so the range still runs from
     * the first reading to the last. The adapter then gets the reversed copy, putting the last
     * reading at adapter position 0.
     */
    private fun setupAdapter(usageReadingDtoList: List<UsageReadingDto>, usageReadingZoneDtoList: ReadingZone?) {
        setupFilterView(getScopeDates(usageReadingDtoList))
        verticalLayoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL,
            false
        )

        listAdapter = UsageHistoryAdapter(usageReadingDtoList.reversed())
        listAdapter.readingZone = usageReadingZoneDtoList

        requireView().findViewById<RecyclerView>(R.id.usageHistoryList).apply {
            // Snaps cards to the top edge; the scroll code uses the snapped card's height as its
            // unit.
            snapHelper.attachToRecyclerView(this)
            layoutManager = verticalLayoutManager
            adapter = listAdapter
        }
        setupRecyclerBottomPadding()
        setOnScrollListener()
    }

    /**
     * Each attached card sets the list's bottom padding to 1.5 times that card's height. For
     * example, a 120 px card gives 180 px, which lets the last card scroll up to the snap edge.
     * Each call adds one more listener to the list.
     */
    private fun setupRecyclerBottomPadding() {
        requireView().findViewById<RecyclerView>(R.id.usageHistoryList).addOnChildAttachStateChangeListener(object:
            RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                val paddingBottom = view.height * USAGE_SCROLL_BOTTOM_PADDING_FACTOR
               requireView().findViewById<RecyclerView>(R.id.usageHistoryList).setPadding(
                   requireView().findViewById<RecyclerView>(R.id.usageHistoryList).paddingLeft,
                   requireView().findViewById<RecyclerView>(R.id.usageHistoryList).paddingTop,
                   requireView().findViewById<RecyclerView>(R.id.usageHistoryList).paddingRight,
                   paddingBottom.roundToInt())
            }

            override fun onChildViewDetachedFromWindow(view: View) = Unit
        })
    }

    /**
     * Paired with attachView in onViewCreated; the presenter stays attached until the fragment
     * itself is destroyed, not just its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)

        addOnZoneChangedListener()
    }

    private fun addOnZoneChangedListener() {
        requireView().findViewById<ViewPager>(R.id.readingZoneTitle).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Order matters: the dots and the presenter's zone index are updated first, so the
            // list and chart are rebuilt for the new zone. The chart is redrawn only when that
            // zone has readings.
            override fun onPageSelected(position: Int) {
                changeDots(position)
                findSelectReadingZoneData(position)
                if (setupUsageReadingDtoListIfNotEmptyZone(originalUsageReadingResponse,
                        areNoFiltersChosen())) {
                    presenter.setupChart(originalUsageReadingResponse!!)
                }
            }
        })
    }

    /**
     * Maps a page position back to a response index by matching the page title against each zone's
     * text, ignoring case. Because contains is used and the loop does not stop, the last matching
     * zone wins.
     */
    private fun findSelectReadingZoneData(position: Int) {
        originalUsageReadingResponse?.usageReadingZoneDto?.forEachIndexed { index, item ->
            if (containsReadingZoneName(position, item)) {
                presenter.zonePositionOnList = index
                presenter.chosenZoneName = originalUsageReadingResponse?.usageReadingZoneDto!![index]?.readingZone.toString()
            }
        }
    }

    private fun containsReadingZoneName(position: Int, item: UsageReadingZoneDto?) =
        readingZoneNames[position].lowercase().contains(item?.readingZone?.text.toString().lowercase())


    /**
     * Expects readingZoneNames to be filled already; the pager shows the first page again after
     * every call.
     */
    override fun setReadingZoneAdapter() {
        val adapter = ReadingZonePagerAdapter(readingZoneNames)
        requireView().findViewById<ViewPager>(R.id.readingZoneTitle).setAdapter(adapter)
        requireView().findViewById<ViewPager>(R.id.readingZoneTitle).setCurrentItem(0)
    }

    /**
     * Builds one unselected dot per zone with 6 px side margins (LayoutParams margins are pixels),
     * then marks the first dot as selected to match page 0.
     */
    private fun addReadingZoneIndicator() {
        requireView().findViewById<ViewPager>(R.id.readingZoneTitle).show()
        requireView().findViewById<LinearLayout>(R.id.usageHistoryViewZoneButton).removeAllViewsInLayout()
        readingZoneItems.clear()
        zoneCount?.let { size ->
            (0 until size).forEach { index ->
                readingZoneItems.add(ImageView(context).apply {
                    this.id = 2131363629
                })
                readingZoneItems[index].setImageDrawable(
                    context?.let { ContextCompat.getDrawable(it, R.drawable.non_selected_rectangle) })
                val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(6, 0, 6, 0)
                requireView().findViewById<LinearLayout>(R.id.usageHistoryViewZoneButton).addView(readingZoneItems[index], params)

            }
            readingZoneItems[0].setImageDrawable(context?.let { ContextCompat.getDrawable(it, R.drawable.selected_rectangle) })
        }
    }

    /**
     * Clears every dot, then highlights the one at the selected page position, which must be a
     * valid dot index.
     */
    private fun changeDots(currentDot: Int) {
        for (index in readingZoneItems.indices) {
            readingZoneItems[index].setImageDrawable(
                context?.let { ContextCompat.getDrawable(it, R.drawable.non_selected_rectangle) })
        }
        readingZoneItems[currentDot].setImageDrawable(
            context?.let { ContextCompat.getDrawable(it, R.drawable.selected_rectangle) })
    }


    /**
     * Does nothing when the presenter's index is 0. Otherwise, it moves the pager to the page
     * after the zone whose name equals chosenZoneName, at response index plus one.
     */
    override fun choosePreviousZone() {
        if (presenter.zonePositionOnList != 0) {
            originalUsageReadingResponse?.usageReadingZoneDto?.forEachIndexed { index, item ->
                if (item?.readingZone?.name == presenter.chosenZoneName) {
                    requireView().findViewById<ViewPager>(R.id.readingZoneTitle).setCurrentItem(index + 1, true)
                }
            }
        }
    }

    override fun onFilterButtonClicked(): Observable<Any>? =
        requireView().findViewById<ImageView>(R.id.usageHistoryViewFilterButton).clickWithThrottle()
            ?.observeOn(AndroidSchedulers.mainThread())

    override fun onClearFilterClicked(): Observable<Any> =
        requireView().findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate).deletePublishSubject

    /**
     * The first visible adapter position; because the list is reversed, position 0 is the last
     * reading.
     */
    override fun findPosition(): Int {
        val layoutManager: RecyclerView.LayoutManager? = requireView().findViewById<RecyclerView>(R.id.usageHistoryList).layoutManager
        return (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
    }

    override fun moveChartToItem(position : Int) {
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).changeSelectedItem(position)
    }

    private fun setOnScrollListener(){
        val usageHistoryList = requireView().findViewById<RecyclerView>(R.id.usageHistoryList)
        usageScrollListener?.let { usageHistoryList.removeOnScrollListener(it) }
        usageHistoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handleUsageScrollState(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handleUsageScrollEvent(dy)
            }
        }.also { usageScrollListener = it })
    }

    /**
     * Converts the list's vertical movement into a fraction of one snapped card's height; a 30 px
     * move over a 120 px card gives 0.25. The legend is not scrolled while the last adapter item
     * is the first visible and is partly hidden. The chart point is updated in either case.
     */
    private fun handleUsageScrollEvent(dy: Int) {
        if (shouldEmittVerticalScroll) {
            snapHelper.findSnapView(verticalLayoutManager)?.let {
                val scrollInPercent = dy.toFloat() / it.height
                val firstVisiblePositionAndPercent = getFirstVisiblePositionAndPercent()
                val firstVisiblePosition = firstVisiblePositionAndPercent.first
                val percentVisibleOfFirstItem = firstVisiblePositionAndPercent.second
                if(isVisibleLastItem(firstVisiblePosition) && percentVisibleOfFirstItem < 100){
                    // block if last card is not fully visible
                }else {
                    requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).scrollLegendHorizontal(scrollInPercent)
                }
                movePointChart()
            }
        }
    }

    /**
     * When the list settles, the snapped card's position is turned back into chronological order
     * for the chart. With 12 items and the snap at position 0, item 11 is selected. With no
     * snapped card, position 0 is used.
     */
    private fun handleUsageScrollState(newState: Int) {
        shouldEmittVerticalScroll = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val visiblePositionDelta =
                snapHelper.findSnapView(verticalLayoutManager)?.let { verticalLayoutManager.getPosition(it) } ?: 0
            val selectedItem = (listAdapter.itemCount - 1) - visiblePositionDelta
            requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).changeSelectedItem(selectedItem)
        }
    }

    /**
     * True when the first visible adapter position is the last one, which holds the earliest
     * reading shown.
     */
    private fun isVisibleLastItem(firstVisiblePosition: Int) =
        firstVisiblePosition == listAdapter.itemCount - 1

    // first visible position and the percent of its height that is on screen
   private fun getFirstVisiblePositionAndPercent(): Pair<Int, Int> {
        val firstVisiblePosition = verticalLayoutManager.findFirstVisibleItemPosition()
        val globalRect = Rect()
        verticalLayoutManager.findViewByPosition(firstVisiblePosition)?.getGlobalVisibleRect(globalRect)
        val visibleHeight = (globalRect.bottom - globalRect.top) * 100
        val view = verticalLayoutManager.findViewByPosition(firstVisiblePosition)
        return firstVisiblePosition to (visibleHeight / view!!.height)
    }

    /**
     * Passes the first visible position and how much of it shows, so the chart can place its point
     * between two readings.
     */
    private fun movePointChart(){
        val firstVisiblePositionAndPercent = getFirstVisiblePositionAndPercent()
        val firstVisiblePosition = firstVisiblePositionAndPercent.first
        val percentVisibleOfFirstItem = firstVisiblePositionAndPercent.second
        requireView().findViewById<LineChartHorizontalLegendComponent>(R.id.lineChart).changeSelectedItemPercent(firstVisiblePosition, percentVisibleOfFirstItem)
    }

    /**
     * Reverse of handleUsageScrollEvent: a legend fraction of 0.25 over a 120 px card scrolls the
     * list by -30 px, with the sign flipped from the legend's value.
     */
    private fun scrollVerticalList(scrollInPercent: Float) {
        if (getShouldReceiveVerticalScroll()) {
            snapHelper.findSnapView(verticalLayoutManager)?.let {
                val distanceToScroll = -scrollInPercent * it.height
                requireView().findViewById<RecyclerView>(R.id.usageHistoryList).scrollBy(
                    0,
                    distanceToScroll.roundToInt())

                movePointChart()
            }
        }
    }

    /**
     * Clears the titles and tells the pager's adapter, if there is one, to refresh; then it hides
     * the pager and removes the dots. The dot views in readingZoneItems stay until
     * addReadingZoneIndicator runs again.
     */
    override fun resetZones(response: UsageReadingResponse) {
        readingZoneNames.clear()
        (requireView().findViewById<ViewPager>(R.id.readingZoneTitle)?.adapter as? ReadingZonePagerAdapter)?.notifyDataSetChanged()
        zoneCount = 0
        requireView().findViewById<ViewPager>(R.id.readingZoneTitle).setGone()
        requireView().findViewById<LinearLayout>(R.id.usageHistoryViewZoneButton).removeAllViewsInLayout()
    }

    companion object {
        const val CUSTOMER_ID_NUMBERS = "customerIdNumbers"
        /**
         * Cap on readings shown when no filter is chosen.
         */
        const val DEFAULT_LIST_SIZE = 12
        const val USAGE_HISTORY_FRAGMENT_TAG = "usageHistory"
        /**
         * Multiplier applied to a card's height to get the list's bottom padding.
         */
        const val USAGE_SCROLL_BOTTOM_PADDING_FACTOR = 1.5F
    }
}
