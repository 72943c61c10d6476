/*
 * Carries an access token and a refresh token, either possibly null.
 */
package pl.welnolia.mtauron.domain.model

data class AuthorizationTokens(
    val accessToken: String?,
    val refreshToken: String?,
)
