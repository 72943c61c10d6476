/*
 * Filter bar for the invoice list that switches between an empty layout and a results layout,
 * depending on whether the nested FiltersListView holds any filter. A ConstraintSet snapshot of
 * the top layout, taken right after inflation, is the baseline: the empty case reapplies it, and
 * the non-empty case applies a modified copy. Filter changes flow out through
 * filterChangedPublishSubject, whether they come from the close button or from deletions inside
 * the list, and clicks on the title or the filters button go out through
 * openFiltersClickedPublishSubject. Callers push a filter in with setInvoiceFilter, which
 * re-evaluates the layout state.
 */
package pl.welnolia.mtauron.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.invoice.InvoiceFilter

class FilterComponentView : FrameLayout {
    constructor(context: Context, attributes: AttributeSet?) : super(context, attributes) {
        setupView(attributes)
    }

    constructor(context: Context, attributes: AttributeSet, defStyleAttr: Int)
            : super(context, attributes, defStyleAttr) {
        setupView(attributes)
    }

    var filterChangedPublishSubject: PublishSubject<InvoiceFilter> = PublishSubject.create()
    /**
     * Holds the constraints of filterViewTopLayout as first inflated; it is filled in inflateView,
     * so that must run before any handle method.
     */
    private val constraintSet = ConstraintSet()

    var openFiltersClickedPublishSubject: PublishSubject<Any> = PublishSubject.create()


    private fun handleEmptyFilter() {
        // Reapplying the snapshot undoes the button move made by handleFilter when the filter
        // becomes empty again.
        constraintSet.applyTo(findViewById(R.id.filterViewTopLayout))
        findViewById<ConstraintLayout>(R.id.filterViewBottomLayout).setGone()
    }

    private fun handleFilter() {
        val filterConstraintSet = ConstraintSet()
        // Works on a clone so the baseline snapshot stays unchanged for handleEmptyFilter.
        filterConstraintSet.clone(constraintSet)

        // Place the filters button to the left of the icons layout
        filterConstraintSet.clear(findViewById<ImageView>(R.id.invoiceViewFiltersButton).id, ConstraintSet.LEFT)
        filterConstraintSet.connect(findViewById<ImageView>(R.id.invoiceViewFiltersButton).id, ConstraintSet.RIGHT,
            findViewById<ConstraintLayout>(R.id.filterViewIconsLayout).id,
            ConstraintSet.LEFT)

        filterConstraintSet.applyTo(findViewById(R.id.filterViewTopLayout))

        findViewById<TextView>(R.id.filterViewResultsTitle).show()
        findViewById<TextView>(R.id.filterViewTitle).setGone()
        findViewById<ConstraintLayout>(R.id.filterViewIconsLayout).show()
        findViewById<ConstraintLayout>(R.id.filterViewBottomLayout).show()
        findViewById<FiltersListView>(R.id.filterViewFilterList).handleFilterList()
    }

    private fun handleFilterState() {
        if (findViewById<FiltersListView>(R.id.filterViewFilterList).filter.isEmpty()) {
            handleEmptyFilter()
        } else {
            handleFilter()
        }
    }

    private fun inflateView() {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.filter_view_empty, this, true)
        constraintSet.clone(findViewById<ConstraintLayout>(R.id.filterViewTopLayout))
    }

    private fun onCloseButtonClicked() {
        findViewById<FiltersListView>(R.id.filterViewFilterList).filter.clear()
        // The cleared filter is published before the layout is updated, and subscribers receive
        // the same InvoiceFilter instance that the list keeps.
        filterChangedPublishSubject.onNext(findViewById<FiltersListView>(R.id.filterViewFilterList).filter)
        handleFilterState()
    }

    private fun setupView(attributes: AttributeSet?) {
        inflateView()
        findViewById<ImageView>(R.id.filterViewResultCloseButton).setOnClickListener {
            onCloseButtonClicked()
        }
        RxView.clicks(findViewById<TextView>(R.id.filterViewTitle)).subscribe {
            openFiltersClickedPublishSubject.onNext(Unit)
        }
        RxView.clicks(findViewById<ImageView>(R.id.invoiceViewFiltersButton)).subscribe {
            openFiltersClickedPublishSubject.onNext(Unit)
        }
        // Deletions of single items inside the list are forwarded unchanged, and this view does
        // not call handleFilterState on them.
        findViewById<FiltersListView>(R.id.filterViewFilterList).filterChangedInListPublishSubject.subscribe {
            filterChangedPublishSubject.onNext(it)
        }
        handleFilterState()
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.filterViewText).text = text
    }

    fun setInvoiceFilter(filter: InvoiceFilter?) {
        // A null argument is replaced by a fresh InvoiceFilter, so the list never holds null.
        findViewById<FiltersListView>(R.id.filterViewFilterList).filter = filter ?: InvoiceFilter()
        handleFilterState()
    }
}
