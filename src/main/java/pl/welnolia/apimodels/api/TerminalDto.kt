/*
 * Serializable terminal description; every field defaults to null, so missing keys still decode.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class TerminalDto(
    val customName: String? = null,
    @Contextual
    val type: ContractType? = null,
    val addressData: AddressDataDto? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
