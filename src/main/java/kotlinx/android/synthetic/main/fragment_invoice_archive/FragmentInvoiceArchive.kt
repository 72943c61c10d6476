// The views of layout fragment_invoice_archive by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.fragment_invoice_archive.*.
package kotlinx.android.synthetic.main.fragment_invoice_archive

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pl.welnolia.mtauron.view.filterComponent.FilterComponent
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView
import pl.welnolia.mtauron.R

val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.filtersView: FilterComponent get() = requireView().findViewById(R.id.filtersView)
val Fragment.noInvoicesInfo: TextView get() = requireView().findViewById(R.id.noInvoicesInfo)
val Fragment.invoicesList: CustomRecyclerView get() = requireView().findViewById(R.id.invoicesList)
