/*
 * Serializable response holding one optional phone number string.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

/**
 * The null default lets JSON without phoneNumber still decode.
 */
@Serializable
data class PhoneNumberChangeResponse(
    val phoneNumber: kotlin.String? = null,
)
