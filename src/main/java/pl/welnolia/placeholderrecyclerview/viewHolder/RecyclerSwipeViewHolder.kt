/*
 * Holds the pull-to-refresh row's view; onBind ignores its model, since the row shows no data.
 */
package pl.welnolia.placeholderrecyclerview.viewHolder

import android.view.View
import model.ListItemModel
import pl.welnolia.mtauron.core.BaseViewHolder

class RecyclerSwipeViewHolder(view: View) : BaseViewHolder<ListItemModel>(view) {
    override fun onBind(model: ListItemModel) {

    }
}
