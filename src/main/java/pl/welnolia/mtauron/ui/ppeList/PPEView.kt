/*
 * Callbacks that PPEPresenter uses to drive the list screen: loading finished, list or empty
 * state, error prompt and the empty-state action URL.
 */
package pl.welnolia.mtauron.ui.ppeList

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.BaseContractDto
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers

interface PPEView : MvpView {
    fun loadComplete()

    fun setupActionUrl(emptyCounterActionUrl: String)
    fun showEmptyPPEView()

    fun showPullToRefresh()

    /**
     * Unless a caller passes true, the history screen is opened without being added to the back
     * stack.
     */
    fun showUsageHistoryFragment(numbers: CustomerIDNumbers?, addToBackStack: Boolean = false)

    fun showUsageHistoryPPEList(ppeList: List<BaseContractDto>)
}
