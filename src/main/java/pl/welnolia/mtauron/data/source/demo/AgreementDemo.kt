/*
 * Declares a single read-only customer objection DTO, exposed without any parameters.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.CustomerObjectionDto

internal interface AgreementDemo {
    val marketingObjection: CustomerObjectionDto
}
