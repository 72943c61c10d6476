/*
 * Decides whether a finished payment should request the rate-me result. That happens only for
 * SUCCESS or SUCCESS_MANY with no commission, and only when rateMeHandler accepts the current
 * time. The checks short-circuit, so rateMeHandler is consulted only when the first two hold.
 */
package pl.welnolia.mtauron.ui.payment

import java.util.Date
import pl.teldator.autopay.sdk.model.enums.APResultEnum
import pl.welnolia.mtauron.base.BasePresenter
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler

class PaymentStatusPresenter(val rateMeHandler: RateMeHandler) : BasePresenter<PaymentStatusView>() {

    fun handlePaymentStatus(paymentStatus: APResultEnum?, isPaymentWithCommision: Boolean) {
        if (isPaymentSuccess(paymentStatus) && !isPaymentWithCommision && rateMeHandler.shouldShowRateMe(Date())) {
            view?.showRateMe()
        }
    }

    private fun isPaymentSuccess(paymentStatus: APResultEnum?) =
        paymentStatus == APResultEnum.SUCCESS_MANY || paymentStatus == APResultEnum.SUCCESS

}
