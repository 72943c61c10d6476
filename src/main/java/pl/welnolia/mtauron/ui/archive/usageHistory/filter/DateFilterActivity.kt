/*
 * Lets the user pick a from/to month and year range and returns it as a DateFilter to the calling
 * activity. Four ChooseDateFilterView buttons each open their own RecyclerView list, and choosing
 * an item fills the button, hides the list, checks the range and re-enables only the sections up
 * to the first empty one. The presenter is attached in onCreate before setupView and detached in
 * onDestroy. It reaches the activity through UsageHistoryFilterView to fill the year lists and
 * pre-set a filter read from the intent. The filter and reset buttons expose throttled click
 * streams.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_usage_filter.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.app.ViewsConfig
import pl.welnolia.mtauron.base.BaseActivity
import pl.welnolia.mtauron.core.utils.clickWithThrottle
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.switchVisibilityWithGone
import pl.welnolia.mtauron.data.model.usageHistory.DateFilter
import pl.welnolia.mtauron.header.HeaderComponent
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.adapter.DateFilterAdapter
import pl.welnolia.mtauron.view.ChooseDateFilterView

/**
 * Sections are addressed by index everywhere: 0 month-from, 1 year-from, 2 month-to, 3 year-to.
 */
class DateFilterActivity : BaseActivity(), UsageHistoryFilterView {

    companion object {
        const val VIEW_TITLE = "viewTitle"
        const val DATE_FILTER = "dateFilter"
    }

    /**
     * Injected by Koin, so it is resolved on first access, which happens in onCreate.
     */
    val presenter: UsageHistoryFilterPresenter by inject()
    /**
     * The order of entries in this list, dateLayoutList and dateList must stay the same, because
     * blockDateViewsStartingFrom and onResetButtonClicked pair them by position.
     */
    private val dateButtonList: ArrayList<ChooseDateFilterView> by lazy {
        arrayListOf(
                usageHistoryFilterViewMonthFromButton,
                usageHistoryFilterViewYearFromButton,
                usageHistoryFilterViewMonthToButton,
                usageHistoryFilterViewYearToButton)
    }
    private val dateLayoutList: ArrayList<ConstraintLayout> by lazy {
        arrayListOf(
                usageHistoryFilterViewMonthFromLayout,
                usageHistoryFilterViewYearFromLayout,
                usageHistoryFilterViewMonthToLayout,
                usageHistoryFilterViewYearToLayout)
    }
    private val dateList: ArrayList<RecyclerView> by lazy {
        arrayListOf(
                usageHistoryFilterViewMonthFromList,
                usageHistoryFilterViewYearFromList,
                usageHistoryFilterViewMonthToList,
                usageHistoryFilterViewYearToList)
    }

    /**
     * Filled from the launching intent in readBundle, and replaced with the user's choice just
     * before the result is returned.
     */
    var filter: DateFilter? = null
    var viewTitle: String = ""
    /**
     * A month is stored as its position in this resource array, so DateFilter months are
     * zero-based indexes into it.
     */
    private val months: List<String> by lazy { resources.getStringArray(R.array.months).toList() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage_filter)
        presenter.attachView(this)
        setupView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Adapters are created first, because setMonthsList and the year callbacks reach them through
     * each RecyclerView's adapter. readBundle has to run before the presenter gets the filter and
     * before the title is set.
     */
    private fun setupView() {
        setupYearsAdapters()
        setupUIForKeyboardHiding(usageHistoryFilterViewParentLayout)
        setupUIForListHiding(usageHistoryFiltersViewMainLayout)
        readBundle()
        presenter.run {
            setFilter(filter)
            getYearFromDates()
        }
        setupTitle()
        setMonthsList()
        checkDateButtonsToBlock()
    }

    // Only the sections up to the first empty one can be chosen
    internal fun checkDateButtonsToBlock() {
        // Worked example: month-from is set and year-from is empty, which gives
        // blockDateViewsStartingFrom(2). Sections 0 and 1 stay usable and 2 and 3 are dimmed. When
        // every field is filled the year-to button is returned and index 4 enables all sections.
        when (getFirstEmptyField()) {
            usageHistoryFilterViewMonthFromButton -> blockDateViewsStartingFrom(1)
            usageHistoryFilterViewYearFromButton -> blockDateViewsStartingFrom(2)
            usageHistoryFilterViewMonthToButton -> blockDateViewsStartingFrom(3)
            usageHistoryFilterViewYearToButton -> blockDateViewsStartingFrom(4)
        }
    }

    private fun resetAllErrors() {
        dateButtonList.forEach {
            it.setError(false)
        }
    }

    private fun readBundle() {
        // The keys are the literal strings that match DATE_FILTER and VIEW_TITLE. With no bundle,
        // filter stays null and the title is empty.
        val bundle = intent.getBundleExtra("bundle")
        filter = bundle?.getParcelable("dateFilter")
        viewTitle = bundle?.getString("viewTitle")
            ?: ""
    }

    private fun setupUIForListHiding(view: View) {
        if (view !is ChooseDateFilterView) {
            // Returning false leaves the touch unconsumed, so it still reaches normal handling
            // after any open list is closed.
            view.setOnTouchListener { _, _ ->
                hideLists()
                return@setOnTouchListener false
            }
        }
    }

    private fun setupTitle() {
        usageHistoryFilterActivityTopBar.run {
            titleText = viewTitle
        }
    }

    private fun setMonthsList() {
        (usageHistoryFilterViewMonthFromList.adapter as? DateFilterAdapter)?.updateDates(months)
        (usageHistoryFilterViewMonthToList.adapter as? DateFilterAdapter)?.updateDates(months)
    }

    private fun setupYearsAdapters() {
        setupDateAdapter(usageHistoryFilterViewMonthFromList, this::setMonthFrom)
        setupDateAdapter(usageHistoryFilterViewYearFromList, this::setYearFrom)
        setupDateAdapter(usageHistoryFilterViewMonthToList, this::setMonthTo)
        setupDateAdapter(usageHistoryFilterViewYearToList, this::setYearTo)
    }

    private fun setupDateAdapter(view: RecyclerView, callback: (String) -> Unit) {
        val adapter = DateFilterAdapter()
        // Each pick runs the field's setter first, then the filter-button check, then the section
        // locking. Both checks read the button dates that the setter has just written.
        adapter.onDateClick.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                callback(it)
                validateFilterButton()
                checkDateButtonsToBlock()
            }.addTo(uiSubscriptionComposite)
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        view.adapter = adapter
    }

    internal fun setMonthFrom(month: String) {
        usageHistoryFilterViewMonthFromButton.run {
            date = month
            usageHistoryFilterViewMonthFromList.setGone()
            validateDate(this)
        }
    }

    internal fun setYearFrom(year: String) {
        usageHistoryFilterViewYearFromButton.run {
            date = year
            usageHistoryFilterViewYearFromList.setGone()
            // Asks the presenter for the year-to choices that go with the chosen start year. It
            // runs before validateDate.
            presenter.getYearToDates(year)
            validateDate(this)
        }
    }

    internal fun setMonthTo(month: String) {
        usageHistoryFilterViewMonthToButton.run {
            date = month
            usageHistoryFilterViewMonthToList.setGone()
            validateDate(this)
        }
    }

    internal fun setYearTo(year: String) {
        usageHistoryFilterViewYearToButton.run {
            date = year
            usageHistoryFilterViewYearToList.setGone()
            validateDate(this)
        }
    }

    private fun hideLists() {
        dateList.forEach { it.setGone() }
    }

    private fun validateDate(view: View) {
        // Errors are cleared on every pick, so only the result of the latest comparison stays
        // visible.
        resetAllErrors()
        if (areAllFiltersFilled() && !areAllDatesValid()) {
            showDateError(view)
        }
    }

    private fun showDateError(view: View) {
        when (view) {
            // The error marks the opposite pair. For example, changing a "from" field highlights
            // the "to" fields as the ones that conflict.
            usageHistoryFilterViewYearFromButton, usageHistoryFilterViewMonthFromButton -> {
                usageHistoryFilterViewMonthToButton.setError(true)
                usageHistoryFilterViewYearToButton.setError(true)
            }
            usageHistoryFilterViewYearToButton, usageHistoryFilterViewMonthToButton -> {
                usageHistoryFilterViewMonthFromButton.setError(true)
                usageHistoryFilterViewYearFromButton.setError(true)
            }
        }
    }

    internal fun validateFilterButton() {
        usageHistoryFilterViewFilterButton.isEnabled =
            areAllFiltersEmpty() || (areAllFiltersFilled() && areAllDatesValid())
    }

    private fun areAllFiltersEmpty(): Boolean {
        dateButtonList.forEach {
            if (it.date.isNotEmpty()) {
                return false
            }
        }
        return true
    }

    private fun areAllFiltersFilled(): Boolean {
        dateButtonList.forEach {
            if (it.date.isEmpty()) {
                return false
            }
        }
        return true
    }

    private fun areAllDatesValid(): Boolean {
        // Years are compared as integers first, and months matter only for equal years. Example:
        // 2019 with month index 2 against 2019 with index 0 gives 2 <= 0, which is false. The same
        // month on both ends counts as valid.
        return if (usageHistoryFilterViewYearFromButton.date.toInt()
            < usageHistoryFilterViewYearToButton.date.toInt()
        ) {
            true
        } else if (usageHistoryFilterViewYearFromButton.date.toInt()
            == usageHistoryFilterViewYearToButton.date.toInt()
        ) {
            months.indexOf(usageHistoryFilterViewMonthFromButton.date) <= months.indexOf(
                usageHistoryFilterViewMonthToButton.date
            )
        } else {
            false
        }
    }

    private fun getFirstEmptyField(): View {
        // Checked in section order, and the year-to button is returned even when it is filled, so
        // this never returns null.
        return if (usageHistoryFilterViewMonthFromButton.date.isEmpty()) {
            usageHistoryFilterViewMonthFromButton
        } else if (usageHistoryFilterViewYearFromButton.date.isEmpty()) {
            usageHistoryFilterViewYearFromButton
        } else if (usageHistoryFilterViewMonthToButton.date.isEmpty()) {
            usageHistoryFilterViewMonthToButton
        } else usageHistoryFilterViewYearToButton
    }

    // Sections from startingIndex on are dimmed and disabled, the ones before it are enabled
    private fun blockDateViewsStartingFrom(startingIndex: Int) {
        for (i in startingIndex until dateButtonList.size) {
            switchDateSectionActive(dateLayoutList[i], dateButtonList[i], false)
        }

        for (i in 0 until startingIndex) {
            switchDateSectionActive(dateLayoutList[i], dateButtonList[i], true)
        }
    }

    private fun switchDateSectionActive(
        layout: ConstraintLayout,
        button: ChooseDateFilterView,
        isActive: Boolean
    ) {
        if (isActive) {
            // Dimming is only visual. Setting isActive on the button is what changes how the
            // button behaves.
            layout.alpha = ViewsConfig.ALPHA_FULL
        } else {
            layout.alpha = ViewsConfig.ALPHA
        }
        button.isActive = isActive
    }

    override fun onBackButtonClicked() {
        // Cancels with no result data, so the caller keeps its current filter.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun closeButtonClicked(): Observable<Any> {
        return usageHistoryFilterActivityTopBar.closeButtonClickedDisposable
    }

    override fun setFromYearList(yearArray: List<String>) {
        (usageHistoryFilterViewYearFromList.adapter as? DateFilterAdapter)?.updateDates(yearArray)
    }

    override fun setToYearList(filteredYears: List<String>) {
        (usageHistoryFilterViewYearToList.adapter as? DateFilterAdapter)?.updateDates(filteredYears)
    }

    override fun onChooseFromYearClicked() = usageHistoryFilterViewYearFromButton.onShowDatesClicked

    override fun onChooseFromMonthClicked() = usageHistoryFilterViewMonthFromButton.onShowDatesClicked

    override fun onChooseToYearClicked() = usageHistoryFilterViewYearToButton.onShowDatesClicked

    override fun onChooseToMonthClicked() = usageHistoryFilterViewMonthToButton.onShowDatesClicked

    override fun filterButtonClicked() = usageHistoryFilterViewFilterButton.clickWithThrottle()

    override fun resetButtonClicked() = usageHistoryFilterViewResetButton.clickWithThrottle()

    override fun onResetButtonClicked() {
        // Every button is cleared and every list is hidden.
        for (i in dateList.indices) {
            dateButtonList[i].reset()
            dateList[i].setGone()
        }
        (usageHistoryFilterViewYearToList.adapter as? DateFilterAdapter)?.updateDates(emptyList())

        // Runs after the buttons are cleared, so every field is empty and only the first section
        // stays enabled. The filter button is then enabled again because all fields are empty.
        checkDateButtonsToBlock()
        validateFilterButton()
        resetAllErrors()
    }

    override fun onFilterButtonClicked() {
        // When all fields are empty, which the filter button allows, both month indexes come out
        // as -1 from indexOf and the years are empty strings.
        filter = DateFilter(
                usageHistoryFilterViewYearFromButton.date,
                months.indexOf(usageHistoryFilterViewMonthFromButton.date),
                usageHistoryFilterViewYearToButton.date,
                months.indexOf(usageHistoryFilterViewMonthToButton.date)
        )
        Intent().run {
            putExtra(DATE_FILTER, filter)
            setResult(RESULT_OK, this)
            finish()
        }
    }

    override fun setupFiltersView(filter: DateFilter) {
        filter.run {
            // This is the reverse of onFilterButtonClicked: month indexes become names through
            // months. Year-from is set first so that the year-to choices are requested before
            // year-to is filled.
            setYearFrom(startYear.toString())
            setMonthFrom(months[startMonth!!])
            setYearTo(endYear.toString())
            setMonthTo(months[endMonth!!])
        }
    }

    override fun toggleListVisibility(listIndex: Int) {
        // Opening one list closes the others, so at most one list is shown at a time. Calling it
        // again with the same index closes that list.
        dateList.filterIndexed{ index, _ -> index != listIndex }.forEach { it.setGone() }
        dateList[listIndex].switchVisibilityWithGone()
    }
}
