/*
 * Serializable record of payment account details whose fields all default to null; its type uses a
 * contextual serializer looked up in the serializers module.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class InvoicePaymentAccountDto(
    @Contextual
    val type: InvoicePaymentAccountType? = null,

    val accountNumber: String? = null,

    val recipientName: String? = null,

    val paymentName: String? = null
)
