/*
 * Holds an access and refresh token pair read from snake_case keys; neither has a default, so
 * decoding fails if either key is missing.
 */
package pl.welnolia.apimodels.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthorizationResponse(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("refresh_token")
    val refreshToken: String
)
