/*
 * Carries one invoice's data as a serializable record. Every property is nullable and defaults to
 * null, so a payload that omits any field still decodes.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class InvoiceDto(
    val id: Long? = null,
    val recordNumber: String? = null,
    val documentType: String? = null,
    val documentNumberForDownload: String? = null,
    val documentTypeDescription: String? = null,
    val documentNumber: String? = null,
    val documentSignature: String? = null,
    val additionalData: String? = null,
    @Contextual
    val invoiceType: InvoiceType? = null,
    val customName: String? = null,
    @Contextual
    val dateOfIssue: LocalDateTime? = null,
    @Contextual
    val contractType: ContractType? = null,
    val addressData: AddressDataDto? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null,
    val canDownload: Boolean? = null,
    val payment: PaymentDto? = null,
    val sodId: String? = null,
)
