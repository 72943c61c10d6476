/*
 * Binds one usage reading to a list row through data binding and sets the row's icon from the
 * selected reading zone.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.usageHistory

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.data.model.usage.UsageReadingDto
import pl.welnolia.mtauron.databinding.ItemUsageHistoryBinding

class UsageHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Must be assigned before onBind runs, or reading the lateinit property throws.
     */
    lateinit var binding: ItemUsageHistoryBinding

    fun onBind(item: UsageReadingDto?) {
        binding.apply {
            this.reading = item
        }

    }

    /**
     * A null zone or null drawable ID passes null to setImageDrawable, which clears the icon.
     */
    fun setReadingZone(zoneSelected: ReadingZone?) {
        itemView.findViewById<ImageView>(R.id.usageHistoryViewUsageListIcon).setImageDrawable(
            zoneSelected?.drawableID?.let {
                ContextCompat.getDrawable(itemView.context, it)
            })
    }
}
