/*
 * Holds one payment as an immutable value; when no documentId is passed, each construction draws a
 * new random UUID string, and checked defaults to true.
 */
package pl.welnolia.mtauron.domain.model

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.datetime.LocalDateTime

import com.benasher44.uuid.uuid4

data class PaymentModel(
    val documentId: String = uuid4().toString(),
    val amount: BigDecimal,
    val paymentDate: LocalDateTime?,
    val status: PaymentStatus,
    val customerNumber: String?,
    val documentNumber: String?,
    val daysAfterDateOfPayment: Int?,
    val paymentType: PaymentModelType?,
    val checked: Boolean = true,
)
