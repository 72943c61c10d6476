// The views of layout activity_usage_filter by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_usage_filter.*.
package kotlinx.android.synthetic.main.activity_usage_filter

import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.view.ChooseDateFilterView
import pl.welnolia.mtauron.R

val Activity.usageHistoryFilterActivityTopBar: HeaderComponent get() = findViewById(R.id.usageHistoryFilterActivityTopBar)
val Activity.usageHistoryFilterViewParentLayout: ConstraintLayout get() = findViewById(R.id.usageHistoryFilterViewParentLayout)
val Activity.usageHistoryFiltersViewMainLayout: LinearLayout get() = findViewById(R.id.usageHistoryFiltersViewMainLayout)
val Activity.usageHistoryFilterViewMonthFromLayout: ConstraintLayout get() = findViewById(R.id.usageHistoryFilterViewMonthFromLayout)
val Activity.usageHistoryFilterViewMonthFromButton: ChooseDateFilterView get() = findViewById(R.id.usageHistoryFilterViewMonthFromButton)
val Activity.usageHistoryFilterViewMonthFromList: RecyclerView get() = findViewById(R.id.usageHistoryFilterViewMonthFromList)
val Activity.usageHistoryFilterViewYearFromLayout: ConstraintLayout get() = findViewById(R.id.usageHistoryFilterViewYearFromLayout)
val Activity.usageHistoryFilterViewYearFromButton: ChooseDateFilterView get() = findViewById(R.id.usageHistoryFilterViewYearFromButton)
val Activity.usageHistoryFilterViewYearFromList: RecyclerView get() = findViewById(R.id.usageHistoryFilterViewYearFromList)
val Activity.usageHistoryFilterViewMonthToLayout: ConstraintLayout get() = findViewById(R.id.usageHistoryFilterViewMonthToLayout)
val Activity.usageHistoryFilterViewMonthToButton: ChooseDateFilterView get() = findViewById(R.id.usageHistoryFilterViewMonthToButton)
val Activity.usageHistoryFilterViewMonthToList: RecyclerView get() = findViewById(R.id.usageHistoryFilterViewMonthToList)
val Activity.usageHistoryFilterViewYearToLayout: ConstraintLayout get() = findViewById(R.id.usageHistoryFilterViewYearToLayout)
val Activity.usageHistoryFilterViewYearToButton: ChooseDateFilterView get() = findViewById(R.id.usageHistoryFilterViewYearToButton)
val Activity.usageHistoryFilterViewYearToList: RecyclerView get() = findViewById(R.id.usageHistoryFilterViewYearToList)
val Activity.usageHistoryFilterViewResetButton: Button get() = findViewById(R.id.usageHistoryFilterViewResetButton)
val Activity.usageHistoryFilterViewFilterButton: Button get() = findViewById(R.id.usageHistoryFilterViewFilterButton)
