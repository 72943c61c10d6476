// The views of layout fragment_invoice_archive by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.fragment_invoice_archive.*.
package kotlinx.android.synthetic.main.fragment_invoice_archive

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pl.welnolia.mtauron.view.filterComponent.FilterComponent
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * requireView() makes each getter throw IllegalStateException when the fragment has no view, that
 * is, before the view is created or after it is destroyed. Star-importing this package together
 * with fragment_archive_payment makes swipeRefreshLayout and filtersView ambiguous, since both
 * packages declare them on Fragment.
 */
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findCachedViewById(R.id.swipeRefreshLayout)
val Fragment.filtersView: FilterComponent get() = requireView().findCachedViewById(R.id.filtersView)
val Fragment.noInvoicesInfo: TextView get() = requireView().findCachedViewById(R.id.noInvoicesInfo)
val Fragment.invoicesList: CustomRecyclerView get() = requireView().findCachedViewById(R.id.invoicesList)
