/*
 * Receives payment numbers from PaymentNumberPresenter, one item per call, possibly null.
 */
package pl.welnolia.mtauron.ui.paymentNumber

import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.contract.ContractPaymentNumberDto

interface PaymentNumberView : MvpView {

    fun setPaymentNumberData(paymentNumber: ContractPaymentNumberDto?)
}
