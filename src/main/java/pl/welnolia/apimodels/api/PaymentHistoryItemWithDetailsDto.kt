/*
 * Serializable payment history record for one customer number, holding the payment type, the
 * amount, two local date-times and an optional list of detail entries.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes.
 */
@Serializable


data class PaymentHistoryItemWithDetailsDto (

    val customerNumber: kotlin.String? = null,
    val paymentType: PaymentHistoryPaymentType? = null,
    val paymentAmount: kotlin.Double? = null,
    val paymentDate: LocalDateTime? = null,
    val paymentDateSystemTimestamp: LocalDateTime? = null,
    val paymentDetailsDto: kotlin.collections.List<PaymentHistoryDetailsDto>? = null

)
