/*
 * Models a single payment history entry for kotlinx serialization; every field defaults to null,
 * so keys missing from the input decode as null instead of failing.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class PaymentHistoryItemDto(
    val customerNumber: String? = null,           // może być null
    @Contextual
    val paymentType: PaymentHistoryPaymentType? = null,  // enum + null safety
    val paymentAmount: Double? = null,
    @Contextual
    val paymentDate: LocalDateTime? = null,
    @Contextual
    val paymentDateSystemTimestamp: LocalDateTime? = null
)
