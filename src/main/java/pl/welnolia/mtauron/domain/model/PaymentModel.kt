package pl.welnolia.mtauron.domain.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.datetime.LocalDateTime

import l7.a_2

/**
 * documentId and checked may be omitted; every nullable field must still be passed explicitly,
 * even as null.
 */
data class PaymentModel(
    val documentId: String = a_2.w().toString(),
    val amount: BigDecimal,
    val paymentDate: LocalDateTime?,
    val status: PaymentStatus,
    val customerNumber: String?,
    val documentNumber: String?,
    val daysAfterDateOfPayment: Int?,
    val paymentType: PaymentModelType?,
    val checked: Boolean = true,
)
