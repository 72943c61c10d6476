// The views of layout activity_usage_filter by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_usage_filter.*.
package kotlinx.android.synthetic.main.activity_usage_filter

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.view.ChooseDateFilterView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * These getters go through the shared cache, so each view is searched for once per activity and id
 * and then reused while it is still alive.
 */
val Activity.usageHistoryFilterActivityTopBar: HeaderComponent get() = findCachedViewById(R.id.usageHistoryFilterActivityTopBar)
val Activity.usageHistoryFilterViewParentLayout: ConstraintLayout get() = findCachedViewById(R.id.usageHistoryFilterViewParentLayout)
/**
 * A LinearLayout, unlike the ConstraintLayout parent listed above it.
 */
val Activity.usageHistoryFiltersViewMainLayout: LinearLayout get() = findCachedViewById(R.id.usageHistoryFiltersViewMainLayout)
/**
 * The month-from, year-from, month-to and year-to groups each have three ids: a ConstraintLayout,
 * a ChooseDateFilterView and a RecyclerView. That makes twelve getters from here to
 * usageHistoryFilterViewYearToList.
 */
val Activity.usageHistoryFilterViewMonthFromLayout: ConstraintLayout get() = findCachedViewById(R.id.usageHistoryFilterViewMonthFromLayout)
/**
 * ChooseDateFilterView is the app's own view class. The layout must place that class under this
 * id, or the read throws ClassCastException.
 */
val Activity.usageHistoryFilterViewMonthFromButton: ChooseDateFilterView get() = findCachedViewById(R.id.usageHistoryFilterViewMonthFromButton)
/**
 * Each of the four lists is a RecyclerView that is only found and cached here. What fills it is
 * set by the code that reads it.
 */
val Activity.usageHistoryFilterViewMonthFromList: RecyclerView get() = findCachedViewById(R.id.usageHistoryFilterViewMonthFromList)
val Activity.usageHistoryFilterViewYearFromLayout: ConstraintLayout get() = findCachedViewById(R.id.usageHistoryFilterViewYearFromLayout)
val Activity.usageHistoryFilterViewYearFromButton: ChooseDateFilterView get() = findCachedViewById(R.id.usageHistoryFilterViewYearFromButton)
val Activity.usageHistoryFilterViewYearFromList: RecyclerView get() = findCachedViewById(R.id.usageHistoryFilterViewYearFromList)
val Activity.usageHistoryFilterViewMonthToLayout: ConstraintLayout get() = findCachedViewById(R.id.usageHistoryFilterViewMonthToLayout)
val Activity.usageHistoryFilterViewMonthToButton: ChooseDateFilterView get() = findCachedViewById(R.id.usageHistoryFilterViewMonthToButton)
val Activity.usageHistoryFilterViewMonthToList: RecyclerView get() = findCachedViewById(R.id.usageHistoryFilterViewMonthToList)
val Activity.usageHistoryFilterViewYearToLayout: ConstraintLayout get() = findCachedViewById(R.id.usageHistoryFilterViewYearToLayout)
val Activity.usageHistoryFilterViewYearToButton: ChooseDateFilterView get() = findCachedViewById(R.id.usageHistoryFilterViewYearToButton)
val Activity.usageHistoryFilterViewYearToList: RecyclerView get() = findCachedViewById(R.id.usageHistoryFilterViewYearToList)
/**
 * These reset and filter Buttons have ids separate from invoiceFiltersViewResetButton and
 * invoiceFiltersViewFilterButton of the invoice filter layout.
 */
val Activity.usageHistoryFilterViewResetButton: Button get() = findCachedViewById(R.id.usageHistoryFilterViewResetButton)
val Activity.usageHistoryFilterViewFilterButton: Button get() = findCachedViewById(R.id.usageHistoryFilterViewFilterButton)
