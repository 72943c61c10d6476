/*
 * Its single login-type field defaults to null and needs a registered contextual serializer.
 */
package pl.welnolia.apimodels.api

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class RegisterLoginRequest(
    @Contextual
    val loginType: LoginType? = null,
)
