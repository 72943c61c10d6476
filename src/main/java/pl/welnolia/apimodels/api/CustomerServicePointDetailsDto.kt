/*
 * Carries one customer service point's address, contact details, accessibility flag and work hours
 * as a serializable data class.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when any field is absent and leaves that
 * property null.
 */
@Serializable
data class CustomerServicePointDetailsDto(
    val postalCode: String? = null,
    val streetAddress: String? = null,
    val city: String? = null,
    val adjustedForInvalids: Boolean? = null,
    val email: String? = null,
    val name: String? = null,
    val customerServicePointPhoneNumber: CustomerServicePointPhoneNumberDto? = null,
    val customerServicePointWorkHours: List<CustomerServicePointWorkHoursDto>? = null
)
