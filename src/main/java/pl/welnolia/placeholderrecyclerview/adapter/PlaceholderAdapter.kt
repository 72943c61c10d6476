/*
 * Supplies a single row inflated from item_placeholder. CustomRecyclerView attaches it in place of
 * the data adapter while that adapter is empty, and again before a caller sets one. Binding does
 * nothing, so every row looks the same.
 */
package pl.welnolia.placeholderrecyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.placeholderrecyclerview.R
import pl.welnolia.placeholderrecyclerview.viewHolder.PlaceholderViewHolder

class PlaceholderAdapter : RecyclerView.Adapter<PlaceholderViewHolder>() {

    companion object {
        const val PLACEHOLDER_COUNT = 1
    }

    override fun getItemCount() = PLACEHOLDER_COUNT

    override fun onBindViewHolder(holder: PlaceholderViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaceholderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_placeholder, parent, false))
}
