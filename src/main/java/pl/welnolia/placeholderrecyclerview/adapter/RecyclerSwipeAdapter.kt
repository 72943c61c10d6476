/*
 * Supplies a single row inflated from item_pull_to_refresh. CustomRecyclerView attaches it while
 * the list is empty or showing the placeholder. Binding does nothing, so the row always shows the
 * layout as it is inflated.
 */
package pl.welnolia.placeholderrecyclerview.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.placeholderrecyclerview.R
import pl.welnolia.placeholderrecyclerview.viewHolder.RecyclerSwipeViewHolder

class RecyclerSwipeAdapter : RecyclerView.Adapter<RecyclerSwipeViewHolder>() {

    companion object {
        const val PLACEHOLDER_COUNT = 1
    }

    override fun getItemCount() = PLACEHOLDER_COUNT

    override fun onBindViewHolder(holder: RecyclerSwipeViewHolder, position: Int) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecyclerSwipeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_pull_to_refresh, parent, false))
}
