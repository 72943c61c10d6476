/*
 * Registration reply; a missing emailSent flag decodes as null.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    val emailSent: Boolean? = null
)
