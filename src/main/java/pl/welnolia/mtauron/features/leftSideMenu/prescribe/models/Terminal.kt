/*
 * Holds a terminal's custom name and address, and either may be null.
 */
package pl.welnolia.mtauron.features.leftSideMenu.prescribe.models

import pl.welnolia.mtauron.domain.model.Address

data class Terminal(
    val customName: String?,
    val addressData: Address?,
)
