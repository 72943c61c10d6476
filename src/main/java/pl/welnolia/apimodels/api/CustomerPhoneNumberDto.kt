/*
 * Serializable holder for a customer's phone number, whether it may change, its last update time
 * and contract count.
 */
package pl.welnolia.apimodels.api

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any of them may be missing when decoding.
 */
@Serializable
data class CustomerPhoneNumberDto(
    val phoneNumber:String? = null,
    val canChange: Boolean? = null,
    @Contextual
    val lastUpdateDate: LocalDateTime? = null,
    val numberOfContracts:Int? = null
)
