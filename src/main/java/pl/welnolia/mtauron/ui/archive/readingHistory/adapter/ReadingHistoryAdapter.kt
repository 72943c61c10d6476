/*
 * Shows one zone's readings in a RecyclerView. adapterItems supplies the rows, and readingZone
 * supplies one icon that every row shares. Holders are built from a data-binding layout and get
 * their binding before they are returned. Assigning either field here does not itself refresh the
 * list.
 */
package pl.welnolia.mtauron.ui.archive.readingHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.data.model.archive.ReadingZoneDto
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.databinding.ItemReadingHistoryBinding

class ReadingHistoryAdapter : BaseAdapter<ReadingHistoryViewHolder>() {
    /**
     * Its drawableID is the icon for every row; when it is null, every row shows no icon.
     */
    var readingZone: ReadingZone? = null
    /**
     * Null entries still count as rows but are not bound, so such a row keeps what its recycled
     * holder showed before.
     */
    var adapterItems: List<ReadingZoneDto?> = emptyList()


    override fun getItemCount(): Int = adapterItems.size

    override fun onBindViewHolder(holder: ReadingHistoryViewHolder, position: Int) {
        adapterItems[position]?.let { item -> holder.onBind(item) }
        // The icon is set even for a null entry, so it always reflects the current readingZone.
        holder.setIcon(readingZone?.drawableID)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReadingHistoryViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<ItemReadingHistoryBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_reading_history,
                parent,
                false)
        // The binding is stored at once because onBind reads the lateinit field.
        return ReadingHistoryViewHolder(binding.root).apply { this.binding=binding }
    }
}
