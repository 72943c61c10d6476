/*
 * Feeds a list of archive items into a RecyclerView, inflating each row through data binding and
 * pushing clicked items into a subject for subscribers. On each bind, the row's option button
 * layout is adjusted by the item's testVersion flag. Non-test items get their option text pinned
 * top and bottom with a zero top margin. Test items get back the constraints captured the first
 * time that row view was bound. The weak map keyed by row view holds those captures, so a recycled
 * row returns to its inflated constraints instead of keeping the previous item's layout.
 */
package pl.welnolia.mtauron.ui.archive.archiveList.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import io.reactivex.subjects.PublishSubject
import java.util.WeakHashMap
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.databinding.ItemArchiveListBinding
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem

/**
 * adapterItems is a var, so replacing it needs a notify call before the list redraws.
 */
class ArchiveListAdapter(var adapterItems: List<ArchiveItem>) : BaseAdapter<AdapterListViewHolder>() {

    /**
     * A PublishSubject delivers only to observers subscribed when a click happens; earlier clicks
     * reach no one.
     */
    var onItemClick: PublishSubject<ArchiveItem> = PublishSubject.create()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterListViewHolder {
        val binding = DataBindingUtil.inflate<ItemArchiveListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_archive_list,
            parent,
            false
        )

        return AdapterListViewHolder(binding.root).apply {
            // Attaches the binding so onBind can write the item into it.
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: AdapterListViewHolder, position: Int) {
        holder.onBind(adapterItems[position])
        // Each bind replaces the row's listener, so a recycled row never reports its old item.
        holder.itemView.setOnClickListener {
            onItemClick.onNext(adapterItems[position])
        }
        setupViewPosition(adapterItems[position].testVersion, holder.itemView)
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    // Constraints of each row as inflated, captured before any change so a recycled row can get them back
    private val inflatedConstraints = WeakHashMap<View, ConstraintSet>()

    private fun setupViewPosition(isTestVersion: Boolean, view: View) {
        val button = view.findViewById<ConstraintLayout>(R.id.archiveViewHistoryOptionButton)
        // getOrPut clones the button only on the view's first bind, before any change, so the
        // stored set is the inflated state.
        val inflated = inflatedConstraints.getOrPut(view) { ConstraintSet().apply { clone(button) } }
        if (!isTestVersion) {
            setupConstraints(view)
            setupMargin(view)
        } else {
            inflated.applyTo(button)
        }
    }

    // Pins the option text to the top and bottom of its button, centering it vertically
    private fun setupConstraints(view: View) {
        val set = ConstraintSet()
        set.clone(view.findViewById<ConstraintLayout>(R.id.archiveViewHistoryOptionButton))
        set.connect(
            view.findViewById<TextView>(R.id.archiveViewHistoryOptionText).id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        set.connect(
            view.findViewById<TextView>(R.id.archiveViewHistoryOptionText).id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        set.applyTo(view.findViewById<ConstraintLayout>(R.id.archiveViewHistoryOptionButton))
    }

    private fun setupMargin(view: View) {
        val params =
            view.findViewById<TextView>(R.id.archiveViewHistoryOptionText).layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = 0
        // Reassigning layoutParams makes the view pick up the changed margin.
        view.findViewById<TextView>(R.id.archiveViewHistoryOptionText).layoutParams = params
    }
}
