/*
 * On each handleMeterResult call, passes the current time to RateMeHandler and tells the attached
 * view to offer the rating prompt when the handler agrees.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import java.util.Date

class EnterControlMeterResultSuccessPresenter(val rateMeHandler: RateMeHandler) :
    BasePresenter<EnterControlMeterResultSuccessView>() {
    fun handleMeterResult() {
        if (rateMeHandler.shouldShowRateMe(Date())) view?.showRateMe()
    }
}
