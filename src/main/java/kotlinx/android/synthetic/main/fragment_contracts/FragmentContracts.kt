// The views of layout fragment_contracts by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.fragment_contracts.*.
package kotlinx.android.synthetic.main.fragment_contracts

import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import pl.welnolia.mtauron.view.SpecialItemView
import pl.welnolia.placeholderrecyclerview.CustomRecyclerView
import pl.welnolia.mtauron.R

val Fragment.swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
val Fragment.renewalOffer: SpecialItemView get() = requireView().findViewById(R.id.renewalOffer)
val Fragment.specialOffer: SpecialItemView get() = requireView().findViewById(R.id.specialOffer)
val Fragment.mainViewContractList: CustomRecyclerView get() = requireView().findViewById(R.id.mainViewContractList)
val Fragment.emptyContractInfo: ConstraintLayout get() = requireView().findViewById(R.id.emptyContractInfo)
val Fragment.noContractsViewButton: Button get() = requireView().findViewById(R.id.noContractsViewButton)
