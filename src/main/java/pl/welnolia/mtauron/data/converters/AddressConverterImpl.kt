/*
 * Maps city and street API entries into Country models. A null itemId yields a null id, and only
 * streets set a name, taken from fullName.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress.models.Country

class AddressConverterImpl : AddressConverter {

    override fun fromDto(dto: CityDto) = Country(
        id = dto.itemId?.toInt(),
        simpleForm = dto.name
    )

    override fun fromDto(dto: StreetDto) = Country(
        name = dto.fullName,
        id = dto.itemId?.toInt(),
        simpleForm = dto.name
    )
}
