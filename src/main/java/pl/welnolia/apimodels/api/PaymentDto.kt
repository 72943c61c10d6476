/*
 * Holds one payment record for serialization; every field is nullable and defaults to null, so a
 * payload carrying any subset of these keys still decodes.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The date, status and payment type are marked contextual, so their serializers are looked up in
 * the format's serializers module at runtime.
 */
@Serializable
data class PaymentDto(
    val customerNumber: String? = null,
    val ppeNumber: String? = null,
    val documentNumber: String? = null,
    val amount: Double? = null,
    @Contextual
    val paymentDate: LocalDateTime? = null,
    @Contextual
    val status: InvoicePaymentStatus? = null,
    val daysAfterDateOfPayment: Int? = null,
    @Contextual
    val paymentType: PaymentType? = null
)
