/*
 * Binds a menu item to its row by setting the row's option text from the item's string resource
 * id, with no other view state.
 */
package pl.welnolia.mtauron.ui.contractMenu.viewHolder

import android.view.View
import android.widget.TextView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItem

open class ContractMenuViewHolder(itemView: View) : BaseViewHolder<ContractMenuItem>(itemView) {

    override fun onBind(model: ContractMenuItem) {
        itemView.findViewById<TextView>(R.id.settingsViewSettingOptionText).setText(model.displayedNameStringId)
    }
}
