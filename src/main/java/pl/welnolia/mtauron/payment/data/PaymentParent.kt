/*
 * A group of payments that reports its total to pay, its selection state and its selected models.
 */
package pl.welnolia.mtauron.payment.data

import java.math.BigDecimal

interface PaymentParent {

    fun countAllValueToPay(): BigDecimal

    fun isAllPaymentSelected(): Boolean

    fun changePaymentSelection(selection: Boolean)

    val paymentSelectableItems: List<PaymentSelectable>

    val selectedPaymentsModel: List<PaymentModel>?
}
