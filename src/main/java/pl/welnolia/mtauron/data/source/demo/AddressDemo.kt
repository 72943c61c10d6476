/*
 * Declares read-only city and street DTO lists; neither property takes a postal code or an id.
 */
package pl.welnolia.mtauron.data.source.demo

import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto

internal interface AddressDemo {
    val cityByPostalCode: List<CityDto>
    val streetById: List<StreetDto>
}
