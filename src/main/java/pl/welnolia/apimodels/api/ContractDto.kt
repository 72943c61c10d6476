/*
 * Serializable contract record; every field is nullable with a null default, so JSON that omits
 * any field still decodes into an instance.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class ContractDto (
        val id: String?=  null,
        val systemId: String?=  null,
        val status: ContractStatus?=  null,
        val displayEnergyAssistant: Boolean?=  null,
        val payments: List<PaymentDto>?=  null,
        val customName: String?=  null,
        val type: ContractType?=  null,
        val addressData: AddressDataDto?=  null,
        val customerIdNumbers: CustomerIdNumbersDto?=  null
)
