package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.CityDto
import pl.welnolia.apimodels.api.StreetDto
import pl.welnolia.mtauron.features.main.contractDetails.changeAddress.models.Country

class AddressConverter {
    /**
     * Cities and streets both map to Country, but only streets set fullName. A null itemId leaves
     * itemId null.
     */
    fun toDomain(dto: CityDto) =
        Country(
            itemId = dto.itemId?.toInt(),
            name = dto.name,
        )

    fun toDomain(dto: StreetDto) =
        Country(
            fullName = dto.fullName,
            itemId = dto.itemId?.toInt(),
            name = dto.name,
        )
}
