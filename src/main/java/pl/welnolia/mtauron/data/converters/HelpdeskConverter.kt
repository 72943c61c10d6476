/*
 * Builds the domain OCCToken from a helpdesk request-call response, copying its token unchanged.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.HelpdeskRequestCallResponseDto
import pl.welnolia.mtauron.domain.model.OCCToken

class HelpdeskConverter {
    fun toDomain(dto: HelpdeskRequestCallResponseDto): OCCToken =
        OCCToken(
            token = dto.token,
        )
}
