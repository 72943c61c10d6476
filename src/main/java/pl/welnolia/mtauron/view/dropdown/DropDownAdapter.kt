/*
 * Feeds a list of string pairs to a RecyclerView and reports taps through an Rx subject. Replacing
 * the items refreshes every row. Each row binding installs a click listener that pushes the tapped
 * pair.
 */
package pl.welnolia.mtauron.view.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import io.reactivex.subjects.PublishSubject
import kotlin.properties.Delegates
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter

class DropDownAdapter : BaseAdapter<DropDownViewHolder>() {

    /**
     * Any assignment, even of the same list, triggers a full notifyDataSetChanged.
     */
    var items: List<Pair<String, String>> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    /**
     * A PublishSubject only delivers to subscribers present at emission time, so clicks with
     * nobody subscribed are lost.
     */
    val itemClickedSubject = PublishSubject.create<Pair<String, String>>()

    override fun getItemCount(): Int =
        items.size

    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
        val item = items[position]

        holder.onBind(item)
        // The pair is read from items at click time, using the position the row was bound with.
        holder.itemView.setOnClickListener { itemClickedSubject.onNext(items[position]) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropDownViewHolder =
        DropDownViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_drop_down,
                parent,
                false
            )
        )
}
