/*
 * Decides on the rating prompt and formats the amount due for the regular reading success screen.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess

import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.core.utils.toStringWithComa
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

class EnterMeterSuccessPresenter(val rateMeHandler: RateMeHandler) : BasePresenter<EnterMeterSuccessView>() {
    fun handleMeterResult() {
        if (rateMeHandler.shouldShowRateMe(Date())) view?.showRateMe()
    }

    /**
     * Rounds up to two decimals, so 12.341 becomes 12.35 zł. Building from amount.toString() keeps
     * 0.1 at 0.10 instead of 0.11.
     */
    fun parseAmountToPay(amount: Double) {
        view?.setAmountToPay(
            toStringWithComa(
                BigDecimal(amount.toString()).setScale(2, RoundingMode.CEILING).toString() + " zł"
            )
        )
    }
}
