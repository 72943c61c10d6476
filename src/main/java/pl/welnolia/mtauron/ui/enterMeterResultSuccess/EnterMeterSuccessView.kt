/*
 * Callbacks through which the presenter sets the formatted amount due and offers the rating
 * prompt.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import pl.welnolia.mtauron.base.MvpView

interface EnterMeterSuccessView : MvpView {
    fun setAmountToPay(amountToPay: String)
    fun showRateMe()
}
