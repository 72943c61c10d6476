/*
 * Optional contract fields, each null when omitted from serialized input.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class BaseContractDto(
    val customName: String? = null,
    @Contextual
    val type: ContractType? = null,
    val addressData: AddressDataDto? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null,
)
