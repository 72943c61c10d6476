package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Answer to a start-payment call: the payment gateway's page and whether the customer pays a
 * commission.
 */
@Serializable
data class StartPaymentResponse(
    val paymentUrl: String? = null,
    val hasCustomerCommission: Boolean? = null,
)
