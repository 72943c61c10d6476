/*
 * A menu entry pairing the fragment to open with its title string resource.
 */
package pl.welnolia.mtauron.ui.contractMenu.model

import pl.welnolia.mtauron.base.BaseFragment

open class ContractMenuItem(
        var fragmentToStart: BaseFragment,
        var displayedNameStringId: Int
)
