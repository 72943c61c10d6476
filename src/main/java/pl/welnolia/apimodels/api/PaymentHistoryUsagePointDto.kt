/*
 * Serializable usage point whose address and number both default to null when absent.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable


data class PaymentHistoryUsagePointDto (

    val address: kotlin.String? = null,
    val number: kotlin.String? = null

)
