/*
 * A FrameLayout header that shows the active invoice-archive filters and toggles between an empty
 * and a filtered layout. init inflates filter_component, saves the starting constraints of the top
 * layout, and wires the list and click listeners. updateFilters hands filters to FilterAdapter,
 * then picks a layout from the adapter's item count. User actions go out on three PublishSubjects:
 * open filters, delete one filter, clear all.
 */
package pl.welnolia.mtauron.view.filterComponent

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter

class FilterComponent : FrameLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int) :
    super(context, attributes, defStyleAttr)

  /**
   * Fires on a tap anywhere on the component that no child view consumes.
   */
  val openFiltersClickedPublishSubject = PublishSubject.create<Any>()
  /**
   * Snapshot of filterViewTopLayout as first inflated, taken in inflateView; both layout states
   * start from it.
   */
  private var constraintSet = ConstraintSet()
  private val filterAdapter = FilterAdapter()
  private val flexLayoutManager = LinearLayoutManager(context)
  /**
   * Lazy, so context resources are read only when inflateView first adds the decoration.
   */
  private val separator by lazy {
    SpaceItemDecoration(
      allMargin = context.resources.getDimensionPixelSize(
        R.dimen.margin6
      )
    )
  }
  /**
   * The same subject the adapter emits on, so subscribers get rows' delete taps directly.
   */
  val filterDeleteSubject = filterAdapter.onDeleteClickSubject

  val clearAllFilterSubject = PublishSubject.create<Any>()

  private fun handleEmptyFilter() {
    // Restores the saved constraints, undoing any button move from handleFilter.
    constraintSet.applyTo(findViewById(R.id.filterViewTopLayout))
    setGone(findViewById<ConstraintLayout>(R.id.filterViewBottomLayout))
  }

  private fun handleFilter() {
    // Works on a copy so the saved snapshot stays unchanged for later empty states.
    ConstraintSet().run {
      clone(constraintSet)
      // Move the filters button to the left of the icons row
      clear(findViewById<ImageView>(R.id.invoiceViewFiltersButton).id, ConstraintSet.LEFT)
      connect(
        findViewById<ImageView>(R.id.invoiceViewFiltersButton).id,
        ConstraintSet.RIGHT,
        findViewById<ConstraintLayout>(R.id.filterViewIconsLayout).id,
        ConstraintSet.LEFT
      )
      applyTo(findViewById(R.id.filterViewTopLayout))
    }
    show(findViewById<TextView>(R.id.filterViewResultsTitle))
    setGone(findViewById<TextView>(R.id.filterViewTitle))
    show(findViewById<ConstraintLayout>(R.id.filterViewIconsLayout))
    show(findViewById<ConstraintLayout>(R.id.filterViewBottomLayout))
  }

  private fun handleFilterState() {
    // Relies on items being set before this call; with zero filters, e.g. before any update, the
    // empty layout is used.
    when (filterAdapter.itemCount) {
      0 -> handleEmptyFilter()
      else -> handleFilter()
    }
  }

  private fun inflateView() {
    LayoutInflater.from(context).inflate(R.layout.filter_component, this, true)
    constraintSet.clone(findViewById<ConstraintLayout>(R.id.filterViewTopLayout))
    findViewById<RecyclerView>(R.id.filters).apply {
      layoutManager = flexLayoutManager
      adapter = filterAdapter
      // Keeps at most one separator, so spacing does not add up if this runs again.
      if (itemDecorationCount == 1) removeItemDecoration(separator)
      addItemDecoration(separator)
    }
    setOnClickListener { openFiltersClickedPublishSubject.onNext(Any()) }
  }

  fun setText(text: String) {
    // Safe call: a missing title view is skipped rather than throwing.
    findViewById<TextView>(R.id.filterViewTitle)?.text = text
  }

  fun updateFilters(filters: List<Filter>) {
    filterAdapter.items = filters
    handleFilterState()
  }

  private fun onCloseButtonClicked() {
    clearAllFilterSubject.onNext(Any())
  }

  private fun setupView() {
    inflateView()
    findViewById<ImageView>(R.id.filterViewResultCloseButton).setOnClickListener {
      onCloseButtonClicked()
    }
    handleFilterState()
  }

  /**
   * Kotlin runs initializers in declaration order, so this block must stay after every field it
   * uses; moved higher, setupView would see unset fields.
   */
  init {
    setupView()
  }
}
