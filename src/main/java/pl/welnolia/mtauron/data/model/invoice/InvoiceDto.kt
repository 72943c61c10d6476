/*
 * Represents a single invoice that acts as a payment parent holding exactly one PaymentModel, and
 * passes most payment questions and selection changes on to that model. Selection state lives only
 * in payment.isPaymentChecked, which changePaymentSelection writes and isAllPaymentSelected and
 * selectedPaymentsModel read. Being Serializable, it requires its non-transient property types to
 * be serializable too.
 */
package pl.welnolia.mtauron.data.model.invoice

import java.io.Serializable
import java.math.BigDecimal
import pl.welnolia.mtauron.data.model.contract.AddressData
import pl.welnolia.mtauron.data.model.contract.CustomerIDNumbers
import pl.welnolia.mtauron.payment.data.PaymentModel
import pl.welnolia.mtauron.payment.data.PaymentOverdueable
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.payment.data.PaymentStatus
import pl.welnolia.mtauron.payment.data.PaymentStatusable

class InvoiceDto(
    val id: Long?,
    val documentNumber: String?,
    val documentType: String?,
    val documentTypeDescription: String?,
    val documentSignature: String?,
    val dateOfIssue: String?,
    val dateOfPayment: String?,
    val toPay: BigDecimal?,
    val documentNumberForDownload: String?,
    val paymentStatus: String?,
    val additionalData: String?,
    var customName: String?,
    var addressData: AddressData?,
    var isOverdue: Boolean?,
    var contractType: String?,
    var daysAfterDateOfPayment: Int?,
    var customerIdNumbers: CustomerIDNumbers,
    val canDownload: Boolean?,
    val payment: PaymentModel,
    ) : Serializable, PaymentParent, PaymentOverdueable, PaymentStatusable {

    override fun isOverduePayment(): Boolean {
        return payment.isOverduePayment()
    }

    override fun isAnyCurrentNotPaid(): Boolean {
        return payment.isAnyCurrentNotPaid()
    }

    /**
     * Checkable only when the invoice is not overdue and its status is NotPaid, so an overdue
     * unpaid invoice returns false.
     */
    override fun isPaymentCheckable(): Boolean {
        return !isOverduePayment() && payment.status == PaymentStatus.NotPaid
    }

    override fun isPaymentEnable(): Boolean {
        return payment.isPaymentEnable()
    }

    override fun changePaymentSelection(checked: Boolean) {
        payment.isPaymentChecked = checked
    }

    override fun countAllValueToPay(): BigDecimal {
        return payment.countValueToPay()
    }

    override fun isAllPaymentSelected(): Boolean {
        return payment.isPaymentChecked
    }

    /**
     * Each read builds a fresh one-element list and first copies the customer number from
     * customerIdNumbers into the payment. It then keeps the payment only if it is checked and
     * NotPaid, so the result holds zero or one entry.
     */
    override val selectedPaymentsModel: List<PaymentModel> get() = listOf(payment).onEach {
        it.customerNumber = customerIdNumbers.customerNumber
    }.filter {
        it.isPaymentChecked && it.status == PaymentStatus.NotPaid
    }

    /**
     * Always exactly one selectable item: the invoice's own payment.
     */
    override val paymentSelectableItems: List<PaymentModel> get() = listOf(payment)
}
