/*
 * Holds a phone contract's JSON shape, where every field is optional and defaults to null, so
 * missing keys decode without error.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class PhoneContractDto (

    @SerialName(value = "id")
    val id: kotlin.String? = null,

    @SerialName(value = "phoneNumber")
    val phoneNumber: kotlin.String? = null,

    @SerialName(value = "customName")
    val customName: kotlin.String? = null,

    @Contextual @SerialName(value = "type")
    val type: ContractType? = null,

    @SerialName(value = "addressData")
    val addressData: AddressDataDto? = null,

    @SerialName(value = "customerIdNumbers")
    val customerIdNumbers: CustomerIdNumbersDto? = null

)
