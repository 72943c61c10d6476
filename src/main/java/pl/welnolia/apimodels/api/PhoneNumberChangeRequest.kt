/*
 * Carries a requested phone number with customer ID numbers, both optional and null by default.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

data class PhoneNumberChangeRequest (

    @SerialName(value = "phoneNumber")
    val phoneNumber: kotlin.String? = null,

    @SerialName(value = "customerIdNumbers")
    val customerIdNumbers: CustomerIdNumbersDto? = null

)
