/*
 * Extends the plain menu row binding by also setting the row's icon drawable, so rows using it
 * need both the text view and the icon view.
 */
package pl.welnolia.mtauron.ui.contractMenu.viewHolder

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItem
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItemWithIcon

class ContractMenuWithIconViewHolder(itemView: View) : ContractMenuViewHolder(itemView) {

    override fun onBind(model: ContractMenuItem) {
        super.onBind(model)
        // Requires the model to be a ContractMenuItemWithIcon because the cast is unchecked;
        // iconId is resolved to a drawable through the item view's context.
        itemView.findViewById<ImageView>(R.id.settingsIcon).setImageDrawable(ContextCompat.getDrawable(itemView.context, with(
                model as ContractMenuItemWithIcon) { this.iconId }))
    }
}
