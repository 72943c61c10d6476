/*
 * Holds one payment history entry: its document details, payment date, settled amount and usage
 * points, as a serializable data object.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so fields missing from the input decode as null, and
 * paymentDate is encoded through a contextual serializer looked up in the serializers module.
 */
@Serializable
data class PaymentHistoryDetailsDto(
    val documentSignature: String? = null,
    val documentType: String? = null,
    val documentTypeDescription: String? = null,
    val documentAmount: Double? = null,
    @Contextual val paymentDate: LocalDateTime? = null,
    val paymentSettlementAmount: Double? = null,
    val usagePoints: List<PaymentHistoryUsagePointDto>? = null
)
