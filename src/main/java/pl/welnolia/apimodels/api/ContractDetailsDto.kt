/*
 * Holds a contract's details for kotlinx serialization; every property is nullable with a null
 * default, so fields missing from the input decode as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class ContractDetailsDto(
    val id: String? = null,
    val systemId: String? = null,
    @Contextual
    val status: ContractStatus? = null,
    val correspondenceAddressData: AddressDataDto? = null,
    val contractData: ContractDataExtendedDto? = null,
    val customerData: CustomerDataDto? = null,
    val customName: String? = null,
    @Contextual
    val type: ContractType? = null,
    val addressData: AddressDataDto? = null,
    val customerIdNumbers: CustomerIdNumbersDto? = null
)
