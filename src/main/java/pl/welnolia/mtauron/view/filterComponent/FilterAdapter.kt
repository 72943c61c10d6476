/*
 * Feeds a list of filters into a RecyclerView, one FilterViewHolder per entry inflated from
 * view_filter. Assigning items redraws the whole list. Delete taps from any row are re-emitted on
 * one shared subject for outside subscribers.
 */
package pl.welnolia.mtauron.view.filterComponent

import android.view.LayoutInflater
import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject

import kotlin.properties.Delegates

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.ui.invoiceArchive.filter.data.Filter

class FilterAdapter : BaseAdapter<FilterViewHolder>() {

  /**
   * Each assignment, even of an equal list, calls notifyDataSetChanged, so every visible row is
   * rebound.
   */
  var items: List<Filter> by Delegates.observable(listOf()) { _, _, _ ->
    notifyDataSetChanged()
  }

  var onDeleteClickSubject: PublishSubject<Filter> = PublishSubject.create()

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
    items[position].let { holder.onBind(it) }
    // The holder's icon listener reads this property at click time, so setting it after onBind
    // still works.
    holder.deleteClickListener = {
      onDeleteClickSubject.onNext(it)
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    FilterViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.view_filter, parent, false)
    )
}
