/*
 * Binds one legend entry into its text view, showing the model's text and choosing between two
 * colour resources by whether the entry is selected.
 */
package pl.welnolia.mtauron.chart.viewHolders

import android.view.View
import android.widget.TextView
import pl.welnolia.mtauron.chart.R
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.core.BaseViewHolder

class HorizontalLegendViewHolder(itemView: View) :
    BaseViewHolder<HorizontalChartLegend>(itemView) {
    override fun onBind(model: HorizontalChartLegend) {
        // The view is looked up on every bind, not cached in the holder.
        val itemTextView: TextView = itemView.findViewById(R.id.usageHistoryViewUsageRangeXaxisText)

        itemTextView.text = model.text

        // Both branches set a colour, because a recycled holder would otherwise keep the colour
        // left by its previous item.
        if (model.isSelected) {
            itemTextView.setTextColor(itemTextView.context.resources.getColor(R.color.black_27))
        } else {
            itemTextView.setTextColor(itemTextView.context.resources.getColor(R.color.pale_purple))
        }
    }
}
