/*
 * Summarises payments in one step: create flattens every group's items into one list. From that
 * list it derives whether all unpaid payments are checked, the total of the checked unpaid
 * amounts, whether any payment is overdue, and whether any current payment is unpaid. A null input
 * gives payAllChecked true, toPay null and both other flags false.
 */
package pl.welnolia.mtauron.features.main.payment.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import pl.welnolia.mtauron.domain.model.PaymentModelType
import pl.welnolia.mtauron.domain.model.PaymentStatus
import kotlinx.collections.immutable.ImmutableList

data class ToPayModel(
    val payAllChecked: Boolean,
    val toPay: BigDecimal?,
    val isAnyOverdue: Boolean,
    val checkBoxEnabled: Boolean
) {

    companion object {
        fun create(paymentDetails: ImmutableList<GroupPaymentDetails>?): ToPayModel {
            // This stays null when paymentDetails is null, so each later step handles null.
            val groupLists = paymentDetails
                ?.map { items -> items.items }
                ?.flatten()

            // All unpaid payments are already checked
            val allFieldChecked = groupLists.isNullOrEmpty() || groupLists.none { detail ->
                detail.payments.any { !it.checked && it.status == PaymentStatus.NOT_PAID }
            }

            // There is one amount list per item, e.g. checked unpaid payments of 10 and 5 give
            // [10, 5].
            val toPay = groupLists?.map { details ->
                details.payments
                    .filter { it.checked && it.status == PaymentStatus.NOT_PAID }
                    .map { it.amount }
            }

            // An empty list gives toPay zero, not null, because the fold starts at
            // BigDecimal.ZERO. The == true checks turn a null chain into false.
            return ToPayModel(
                payAllChecked = allFieldChecked,
                toPay = toPay?.flatten()?.fold(BigDecimal.ZERO) { acc, item -> acc + item },
                isAnyOverdue = groupLists
                    ?.map { details -> details.payments }
                    ?.flatten()
                    ?.any { it.paymentType == PaymentModelType.OVERDUE } == true,
                checkBoxEnabled = groupLists
                    ?.map { details -> details.payments }
                    ?.flatten()
                    ?.any { payment ->
                        payment.paymentType == PaymentModelType.CURRENT && payment.status == PaymentStatus.NOT_PAID
                    } == true
            )

        }
    }
}
