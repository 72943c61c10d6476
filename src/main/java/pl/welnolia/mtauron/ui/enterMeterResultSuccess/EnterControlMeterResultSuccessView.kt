/*
 * Callback the presenter uses to make the screen offer the rating prompt.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import pl.welnolia.mtauron.base.MvpView

interface EnterControlMeterResultSuccessView : MvpView {
    fun showRateMe()
}
