/*
 * Maps an authorization response onto the domain pair of access and refresh tokens.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.auth.AuthorizationResponse
import pl.welnolia.mtauron.domain.model.AuthorizationTokens

class ConnectConverter {
    fun toDomain(dto: AuthorizationResponse) = AuthorizationTokens(
        accessToken = dto.accessToken,
        refreshToken = dto.refreshToken
    )
}
