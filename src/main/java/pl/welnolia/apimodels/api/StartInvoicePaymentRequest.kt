package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Body of both start-payment calls: every selected payment goes out in one request.
 */
@Serializable
data class StartInvoicePaymentRequest(
    val payments: List<PaymentDto>? = null,
)
