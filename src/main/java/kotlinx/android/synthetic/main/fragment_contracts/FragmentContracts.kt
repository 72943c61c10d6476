// The views of layout fragment_contracts by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.fragment_contracts.*.
package kotlinx.android.synthetic.main.fragment_contracts

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pl.welnolia.mtauron.view.SpecialItemView
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each read calls requireView(), so it throws IllegalStateException outside the fragment's view
 * lifetime. swipeRefreshLayout is also declared on Fragment in fragment_archive_payment and
 * fragment_invoice_archive. A file that star-imports two of these packages gets an ambiguous
 * reference.
 */
val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findCachedViewById(R.id.swipeRefreshLayout)
/**
 * renewalOffer and specialOffer share the SpecialItemView type and differ only by id.
 */
val Fragment.renewalOffer: SpecialItemView get() = requireView().findCachedViewById(R.id.renewalOffer)
val Fragment.specialOffer: SpecialItemView get() = requireView().findCachedViewById(R.id.specialOffer)
val Fragment.mainViewContractList: CustomRecyclerView get() = requireView().findCachedViewById(R.id.mainViewContractList)
/**
 * This is typed as a ConstraintLayout, so it returns the container itself, not a widget inside it.
 */
val Fragment.emptyContractInfo: ConstraintLayout get() = requireView().findCachedViewById(R.id.emptyContractInfo)
val Fragment.noContractsViewButton: Button get() = requireView().findCachedViewById(R.id.noContractsViewButton)
