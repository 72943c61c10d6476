/*
 * Pairs an optional custom name with optional address data for one terminal.
 */
package pl.welnolia.mtauron.data.model.helpdesk

import pl.welnolia.mtauron.data.model.contract.AddressData

data class TerminalDto(val customName: String?,
                       val addressData: AddressData?,)
