/*
 * Holds one payment and works out whether it can be paid and how much it adds to totals. An amount
 * counts only when the item is checked and its status is NotPaid, and a null amount adds zero.
 */
package pl.welnolia.mtauron.payment.data

import java.io.Serializable
import java.math.BigDecimal

import pl.welnolia.mtauron.payment.data.PaymentStatus.Completed
import pl.welnolia.mtauron.payment.data.PaymentStatus.NotPaid
import pl.welnolia.mtauron.payment.data.PaymentType.Current
import pl.welnolia.mtauron.payment.data.PaymentType.Overdue

data class PaymentModel(
    val amount: BigDecimal?,
    val paymentDate: String?,
    val status: PaymentStatus?,
    var customerNumber: String?,
    val documentNumber: String?,
    val daysAfterDateOfPayment: Int?,
    val paymentType: PaymentType?
) : PaymentSelectable(), Serializable, PaymentOverdueable, PaymentStatusable {

    fun countValueToPay(): BigDecimal {
        // For example, a checked NotPaid item of 12.50 gives 12.50, while an unchecked, Pending or
        // null-status item gives 0.
        return if (isPaymentChecked && shouldCalculatePayment()) {
            BigDecimal.ZERO.add(amount ?: BigDecimal.ZERO)
        } else {
            BigDecimal.ZERO
        }
    }

    override fun isOverduePayment(): Boolean = paymentType == Overdue

    fun isCurrentPaid(): Boolean = status == Completed && paymentType == Current

    // A missing status is treated as completed, so it is not counted.
    private fun shouldCalculatePayment(): Boolean = (status ?: Completed) == NotPaid

    override fun isAnyCurrentNotPaid(): Boolean {
        return status == NotPaid && paymentType == Current
    }

    /**
     * Only NotPaid items are payable, and isPaymentCheckable below follows the same rule.
     */
    override fun isPaymentEnable(): Boolean {
        return status == NotPaid
    }

    override fun isPaymentCheckable(): Boolean = isPaymentEnable()
}
