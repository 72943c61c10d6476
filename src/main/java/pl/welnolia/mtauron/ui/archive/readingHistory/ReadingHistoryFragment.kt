/*
 * Shows reading history for a date range as zone tabs over a RecyclerView that lists the selected
 * zone's entries. The presenter is attached once the view exists. It drives the screen through
 * setData, createTab, setDateRangeText and showEmptyListPlaceHolder, and subscribes to the filter
 * and clear-filter click streams exposed here. Selecting a tab sets tabPosition, whose observer
 * re-runs setData with the presenter's stored response, so tab index and zone index must match.
 * When the response, its zones or the zone at that index is missing, the list area gives way to
 * the empty placeholder.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.convertToShortDateFormat
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.core.utils.android.switchVisibility
import pl.welnolia.mtauron.data.model.archive.Zone
import pl.welnolia.mtauron.data.model.archive.ReadingResponse
import pl.welnolia.mtauron.ui.archive.readingHistory.adapter.ReadingHistoryAdapter
import pl.welnolia.mtauron.ui.filter.DateFilterableFragment
import pl.welnolia.mtauron.view.FilterItemView

class ReadingHistoryFragment :
DateFilterableFragment(),
ReadingHistoryView {

    /**
     * Injected through Koin.
     */
    override val presenter: ReadingHistoryPresenter by inject()

    override val filterViewTitle: String by lazy {
        // Falls back to an empty string if no context is attached at first access; lazy caches
        // whichever value that first read produced.
        context?.resources?.getString(R.string.readingsHistoryText) ?: ""
    }

    override val filterView by lazy {
        // Lazy because requireView throws until onCreateView has returned a view.
        requireView()
            .findViewById<View>(R.id.part_history_header)
            .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate)
    }
    /**
     * One adapter instance serves every zone; showReadingHistorForSelectedZone swaps its items in
     * place.
     */
    var readingAdapter = ReadingHistoryAdapter()

    // Changing the selected tab reloads the list for the zone at that position
    private var tabPosition: Int by Delegates.observable(0) { _, _, _ ->
        setData(presenter.readingResponse)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_reading_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        initAdapter()
        // Adding a tab to an empty TabLayout selects it. Once this listener exists, the first tab
        // that createTab adds fires onTabSelected and so triggers setData.
        addOnTabListener()
    }

    override fun setData(response: ReadingResponse?) {
        setupFilterView(
            Pair(
                response?.dateRange?.start?.convertToShortDateFormat(),
                response?.dateRange?.end?.convertToShortDateFormat()
            )
        )
        // getOrNull guards the index. With two zones and tabPosition 2 the result is null, so the
        // placeholder is shown. The run block returns Unit, so the elvis fires only when no zone
        // is found.
        response?.zones?.getOrNull(tabPosition)?.run {
            showReadingHistorForSelectedZone(this)
        } ?: showEmptyListPlaceHolder()
    }

    private fun initAdapter() = with(requireView().findViewById<RecyclerView>(R.id.readingList)) {
        adapter = readingAdapter
        // Vertical and not reversed, so the first item sits at the top.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    private fun addOnTabListener() = with(requireView().findViewById<TabLayout>(R.id.readingHistoryTab)) {
        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                (tab?.customView as? ZoneView)?.isSelected = false
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? ZoneView)?.isSelected = true
                // onTabSelected fires only for a newly chosen tab, and reselecting does nothing,
                // so a reload needs a real tab change.
                tabPosition = tab.position
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                /*no-op*/
            }
        })
    }

    override fun createTab(zones: List<Zone?>?) = with(requireView().findViewById<TabLayout>(R.id.readingHistoryTab)) {
        // Clears old tabs first so rebuilt tabs line up index-for-index with zones. A null zone
        // still gets a tab, keeping later indices aligned; a null list leaves no tabs.
        removeAllTabs()
        zones?.forEach {
            addTab(createCustomTabView(it?.readingZone?.text))
        }
        changeTabMode()
    }

    private fun changeTabMode() {
        // The comparison is strict. Two tabs stay fixed and fill the width; three or more become
        // scrollable.
        if (requireView().findViewById<TabLayout>(R.id.readingHistoryTab).tabCount > TAB_MODE_SCROLLABLE) {
            requireView().findViewById<TabLayout>(R.id.readingHistoryTab).tabMode = TabLayout.MODE_SCROLLABLE
        } else {
            requireView().findViewById<TabLayout>(R.id.readingHistoryTab).tabMode = TabLayout.MODE_FIXED
        }
    }

    private fun createCustomTabView(text: String?): TabLayout.Tab {
        // A known zone text is appended lowercased after the zoneText string; a null text gives a
        // tab labelled with zoneText alone.
        return text?.let {
            requireView().findViewById<TabLayout>(R.id.readingHistoryTab).newTab().apply {
                customView = ZoneView(requireContext()).apply { setText("${getString(R.string.zoneText)} ${it.lowercase()}") }
            }
        } ?: requireView().findViewById<TabLayout>(R.id.readingHistoryTab).newTab()
            .apply { customView = ZoneView(requireContext()).apply { setText(getString(R.string.zoneText)) } }
    }

    private fun showReadingHistorForSelectedZone(zone: Zone) {
        setReadingLayoutVisibility(true)
        zone.readingZoneDto?.run {
            readingAdapter.apply {
                // this@run is the zone's readingZoneDto list, not the adapter.
                adapterItems = this@run
                readingZone = zone.readingZone
                // A full refresh is used because the whole item list has been replaced.
                notifyDataSetChanged()
            }
        }
    }

    private fun setReadingLayoutVisibility(showReadingLayout: Boolean) {
        // The empty layout shows exactly when the tab strip, list and shade are hidden, and vice
        // versa.
        requireView().findViewById<ConstraintLayout>(R.id.fragmentReadingHistoryEmptyLayout).switchVisibility(!showReadingLayout)
        requireView().findViewById<TabLayout>(R.id.readingHistoryTab).switchVisibility(showReadingLayout)
        requireView().findViewById<RecyclerView>(R.id.readingList).switchVisibility(showReadingLayout)
        requireView().findViewById<ImageView>(R.id.fragmentReadingHistoryShade).switchVisibility(showReadingLayout)
    }

    override fun showEmptyListPlaceHolder() {
        setReadingLayoutVisibility(false)
    }

    /**
     * Throttled header filter-button clicks, delivered on the main thread. The result stays null
     * if clickWithThrottle gives null.
     */
    override fun onFilterButtonClicked(): Observable<Any>? = requireView()
        .findViewById<View>(R.id.part_history_header)
        .findViewById<ImageView>(R.id.usageHistoryViewFilterButton)
        .clickWithThrottle()
        ?.observeOn(AndroidSchedulers.mainThread())

    override fun onClearFilterClicked(): Observable<Any> = requireView()
        .findViewById<View>(R.id.part_history_header)
        .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate)
        .deletePublishSubject

    /**
     * Sets the range text first, then makes the filter item visible.
     */
    override fun setDateRangeText(rangeText: String) {
        requireView()
            .findViewById<View>(R.id.part_history_header)
            .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate)
            .setText(rangeText)
        requireView()
            .findViewById<View>(R.id.part_history_header)
            .findViewById<FilterItemView>(R.id.usageHistoryFilterViewDate)
            .show()
    }

    companion object {
        /**
         * Tab count above which the tab strip switches to scrollable mode.
         */
        const val TAB_MODE_SCROLLABLE = 2
    }
}
