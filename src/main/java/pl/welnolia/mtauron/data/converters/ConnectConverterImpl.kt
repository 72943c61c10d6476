/*
 * Copies the access and refresh tokens from an authorization response into the domain token pair.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.auth.AuthorizationResponse
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

class ConnectConverterImpl : ConnectConverter {
    override fun fromDto(dto: AuthorizationResponse): AuthorizationTokens =
        AuthorizationTokens(
            accessToken = dto.accessToken,
            refreshToken = dto.refreshToken
        )
}
