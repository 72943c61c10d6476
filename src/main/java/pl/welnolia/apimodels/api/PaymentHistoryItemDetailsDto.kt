/*
 * Serializable record with the details of one payment history entry: the base entry, document
 * data, amounts, payment date and related usage points.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding succeeds when keys are absent;
 * paymentDate is contextual, so its serializer is looked up in the format's serializers module.
 */
@Serializable
data class PaymentHistoryItemDetailsDto(
    val historyItem: PaymentHistoryItemDto? = null,
    val documentSignature: String? = null,
    val documentType: String? = null,
    val documentTypeDescription: String? = null,
    val documentAmount: Double? = null,
    @Contextual val paymentDate: LocalDateTime? = null,
    val paymentSettlementAmount: Double? = null,
    val usagePoints: List<PaymentHistoryUsagePointDto>? = null
)
