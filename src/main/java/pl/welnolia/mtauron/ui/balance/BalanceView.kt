/*
 * Callback the presenter uses to push a loaded balance to the screen.
 */
package pl.welnolia.mtauron.ui.balance

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.BalanceDto

interface BalanceView : MvpView {
    fun setData(model: BalanceDto)
}
