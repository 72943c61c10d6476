/*
 * Callback the presenter uses to tell the status screen to return the rate-me result.
 */
package pl.welnolia.mtauron.ui.payment

import pl.welnolia.mtauron.base.MvpView

interface PaymentStatusView: MvpView {
    fun showRateMe()
}
