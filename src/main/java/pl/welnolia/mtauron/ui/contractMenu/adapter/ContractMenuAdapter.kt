/*
 * Binds ContractMenuItem entries to rows and turns row taps into emissions on clickSubject.
 * getItemViewType picks the type per position: icon for ContractMenuItemWithIcon, plain for
 * everything else. onCreateViewHolder then inflates the matching layout and holder.
 * onBindViewHolder binds the item and sets its click listener.
 */
package pl.welnolia.mtauron.ui.contractMenu.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItem
import pl.welnolia.mtauron.ui.contractMenu.model.ContractMenuItemWithIcon
import pl.welnolia.mtauron.ui.contractMenu.viewHolder.ContractMenuViewHolder
import pl.welnolia.mtauron.ui.contractMenu.viewHolder.ContractMenuWithIconViewHolder

class ContractMenuAdapter(
        var menuItems: List<ContractMenuItem>
) : RecyclerView.Adapter<ContractMenuViewHolder>() {

    companion object {
        const val VIEW_TYPE_WITH_ICON = 1
        const val VIEW_TYPE_WITHOUT_ICON = 0
    }

    /**
     * As a PublishSubject, it passes on only the taps made after a subscriber attaches.
     */
    val clickSubject = PublishSubject.create<ContractMenuItem>()

    override fun getItemCount() = menuItems.size

    override fun getItemViewType(position: Int): Int = when (menuItems[position]) {
        is ContractMenuItemWithIcon -> VIEW_TYPE_WITH_ICON
        else -> VIEW_TYPE_WITHOUT_ICON
    }

    override fun onBindViewHolder(holder: ContractMenuViewHolder, position: Int) {
        holder.onBind(menuItems[position])
        holder.itemView.setOnClickListener {
            // The position is captured at bind time, and the item at that index is looked up when
            // the click happens.
            clickSubject.onNext(menuItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContractMenuViewHolder {
        with(LayoutInflater.from(parent.context)){
            // Any viewType other than 0 gets the icon layout, matching the holder choice below.
            val view = inflate(if (viewType == VIEW_TYPE_WITHOUT_ICON) R.layout.item_settings else R.layout.item_settings_with_icon, parent, false)
            return when (viewType) {
                VIEW_TYPE_WITHOUT_ICON -> ContractMenuViewHolder(view)
                else -> ContractMenuWithIconViewHolder(view)
            }

        }

    }

}
