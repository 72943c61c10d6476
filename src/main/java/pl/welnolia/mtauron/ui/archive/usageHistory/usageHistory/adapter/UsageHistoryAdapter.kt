/*
 * Binds a list of usage readings to RecyclerView rows: each row holder is built from a
 * data-binding inflation, and every bind passes the row's reading and the adapter-wide readingZone
 * to that holder.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.data.model.usage.UsageReadingDto
import pl.welnolia.mtauron.databinding.ItemUsageHistoryBinding
import pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory.UsageHistoryViewHolder

class UsageHistoryAdapter(
    var usageHistoryList: List<UsageReadingDto>
) : RecyclerView.Adapter<UsageHistoryViewHolder>() {

    /**
     * Shared by all rows and read only at bind time, so a new value reaches just the rows bound
     * after it is set.
     */
    var readingZone: ReadingZone? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsageHistoryViewHolder {
        val binding = DataBindingUtil.inflate<ItemUsageHistoryBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_usage_history, parent, false
        )

        val viewHolder = UsageHistoryViewHolder(binding.root)
        // The binding is attached after construction, so it is already in place before
        // onBindViewHolder first uses this holder.
        viewHolder.binding = binding

        return viewHolder
    }

    override fun getItemCount(): Int = usageHistoryList.size

    override fun onBindViewHolder(holder: UsageHistoryViewHolder, position: Int) {
        holder.onBind(usageHistoryList[position])
        holder.setReadingZone(readingZone)
    }

}
