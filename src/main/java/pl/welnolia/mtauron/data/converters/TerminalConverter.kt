/*
 * Builds a Terminal from its DTO, keeping customName and passing any address data through the
 * shared CommonConverter. Absent address data stays null.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.TerminalDto
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.models.Terminal

class TerminalConverter(private val commonConverter: CommonConverter) {
    fun toDomain(dto: TerminalDto): Terminal {
        return Terminal(
            customName = dto.customName,
            addressData = dto.addressData?.let { addressData -> commonConverter.toDomain(addressData) }
        )
    }
}
