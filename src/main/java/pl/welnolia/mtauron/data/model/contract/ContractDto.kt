/*
 * Holds one contract's Gson-mapped fields and an optional payments list, and answers every payment
 * question by walking that list. Selection and totals go through each PaymentModel. Selectable and
 * selected results keep only NotPaid payments. When payments is null, the checks return false, the
 * total is zero, the selectable list is empty and selectedPaymentsModel is null.
 */
package pl.welnolia.mtauron.data.model.contract

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import pl.welnolia.mtauron.payment.data.PaymentModel
import pl.welnolia.mtauron.payment.data.PaymentOverdueable
import pl.welnolia.mtauron.payment.data.PaymentParent
import pl.welnolia.mtauron.payment.data.PaymentStatus
import pl.welnolia.mtauron.payment.data.PaymentStatusable
import pl.welnolia.mtauron.payment.isAnyCurrentNotPaid

class ContractDto(
    @SerializedName("customName")
    var customName: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("addressData")
    var contractAddressDto: ContractAddressDto?,
    @SerializedName("customerIdNumbers")
    var customerIdNumbersDto: CustomerIDNumbers?,
    val payments: List<PaymentModel>? = null
) : PaymentParent, PaymentOverdueable, PaymentStatusable {

    override fun changePaymentSelection(value: Boolean) {
        // Overdue payments keep their current checked state, so selecting everything never toggles
        // them.
        payments?.filter { !it.isOverduePayment() }?.forEach { it.isPaymentChecked = value }
    }

    override fun countAllValueToPay(): BigDecimal {
        var value = BigDecimal.ZERO
        // BigDecimal is immutable, so each sum is reassigned; payments of 10.50 and 4.25 give
        // 14.75.
        payments?.forEach { value = value.add(it.countValueToPay()) }
        return value
    }

    override val paymentSelectableItems: List<PaymentModel>
        get() = payments?.filter { shouldCountPayment(it) } ?: listOf()

    override val selectedPaymentsModel: List<PaymentModel>?
        get() {
            // Reading this property writes the contract's customer number into every payment as a
            // side effect, before the filter runs.
            payments?.forEach { it.customerNumber = customerIdNumbersDto?.customerNumber }
            return payments?.filter { it.isPaymentChecked && it.status == PaymentStatus.NotPaid }
        }

    /**
     * An empty list gives true here, because all is true on no elements; a null list gives false.
     */
    override fun isAllPaymentSelected(): Boolean = payments?.all { it.isPaymentChecked } ?: false

    override fun isAnyCurrentNotPaid(): Boolean = payments?.isAnyCurrentNotPaid() ?: false

    override fun isOverduePayment(): Boolean =
        payments?.any { it.isOverduePayment() && it.status == PaymentStatus.NotPaid } ?: false

    override fun isPaymentCheckable(): Boolean = payments?.any { it.isPaymentCheckable() } ?: false

    override fun isPaymentEnable(): Boolean = payments?.any { it.isPaymentEnable() } ?: false

    private fun shouldCountPayment(paymentModel: PaymentModel): Boolean {
        return paymentModel.status == PaymentStatus.NotPaid
    }
}
