/*
 * Builds a Terminal from its DTO, keeping the custom name and converting any address data through
 * ContractConverterImpl; a null address stays null.
 */
package pl.welnolia.mtauron.data.converters

import pl.welnolia.apimodels.api.TerminalDto
import pl.welnolia.mtauron.features.leftSideMenu.prescribe.models.Terminal

class TerminalConverterImpl : TerminalConverter {
    override fun fromDto(dto: TerminalDto): Terminal = Terminal(
        name = dto.customName,
        address = dto.addressData?.let { ContractConverterImpl().fromDto(it) }
    )
}
