/*
 * A menu entry that also carries an icon drawable id, which makes the adapter use its icon row.
 */
package pl.welnolia.mtauron.ui.contractMenu.model

import pl.welnolia.mtauron.base.BaseFragment

class ContractMenuItemWithIcon(val iconId: Int, fragmentToStart: BaseFragment, displayedNameStringId: Int) : ContractMenuItem(fragmentToStart, displayedNameStringId)
