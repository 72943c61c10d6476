/*
 * Defines what payment presenters may ask of a screen that has a payment summary header.
 */
package pl.welnolia.mtauron.ui.paymentsView

import java.math.BigDecimal
import io.reactivex.Observable
import pl.welnolia.mtauron.base.MvpView
import pl.welnolia.mtauron.data.model.payment.PreTransactionResponseModel
import pl.welnolia.mtauron.paymentheader.CheckboxChecked
import pl.welnolia.mtauron.ui.paymentsView.adapter.PaymentCheckAdapter

interface PaymentHeaderView : MvpView {
    /**
     * The star projections accept an adapter of any item types.
     */
    val itemsAdapter: PaymentCheckAdapter<*,*>
    fun allPaymentSelection(selected: Boolean)
    /**
     * Implementations may return null when they have no stream of header checkbox events.
     */
    fun payAllChecked(): Observable<CheckboxChecked>?
    fun showValueToPay(valueToPay: BigDecimal)
    fun checkIsPaymentButtonEnabled(valueToPay: BigDecimal)
    fun handlePreTransactionData(preTransactionResponse: PreTransactionResponseModel, paymentValue: BigDecimal)
    /**
     * Clears the header state and sets the amount to pay back to zero.
     */
    fun resetPaymentHeader()
}
