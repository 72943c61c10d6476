/*
 * Holds a contract's details as a serializable data class; every field is nullable and has a
 * default, so a field missing from the input takes its default instead of failing decoding.
 */
package pl.welnolia.mtauron.features.main.contractDetails.models

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.converters.LocalDateTimeSerializer

/**
 * The Boolean flags default to false except isEmailAddressTemporary, which defaults to null, and
 * endOfProtectionDate is read and written through LocalDateTimeSerializer.
 */
@Serializable
data class ContractData (
    val contractName: String? = null,
    val service: String? = null,
    val tariff: String? = null,
    val invoiceType: InvoiceType? = null,
    val invoiceEmail: String? = null,
    val isEmailAddressRemovable: Boolean? = false,
    val methodOfSettlement: String? = null,
    val canChangeEmailAddress: Boolean? = false,
    @Serializable(with = LocalDateTimeSerializer::class)
    val endOfProtectionDate: LocalDateTime? = null,
    val endOfProtectionDateDescription: String? = null,
    val isEInvoiceChangeable: Boolean? = false,
    val isEmailAddressTemporary: Boolean? = null
)
