/*
 * Holds extended contract details for kotlinx serialization, covering the protection end date,
 * tariff, invoicing and e-mail change flags; every property is nullable and defaults to null, so
 * fields missing from input decode as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ContractDataExtendedDto (
    val contractName: String? = null,
    val endOfProtectionDateDescription: String? = null,
    @Contextual
    val endOfProtectionDate: LocalDateTime? = null,
    val service: String? = null,
    val tariff: String? = null,
    @Contextual
    val invoiceType: InvoiceType? = null,
    val invoiceEmail: String? = null,
    val methodOfSettlement: String? = null,
    val isEInvoiceChangeable: Boolean? = null,
    @Deprecated("This field is deprecated")
    val isEmailAddressChangeable: Boolean? = null,
    val isEmailAddressTemporary: Boolean? = null,
    val isEmailAddressRemovable: Boolean? = null
)
