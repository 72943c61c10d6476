/*
 * Binds HorizontalChartLegend items to legend rows and publishes the position of each clicked row
 * through itemClickSubject. selectItem moves the selected flag to a single item and refreshes only
 * the rows whose flag changed.
 */
package pl.welnolia.mtauron.chart.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import io.reactivex.subjects.PublishSubject

import pl.welnolia.mtauron.chart.R
import pl.welnolia.mtauron.chart.model.HorizontalChartLegend
import pl.welnolia.mtauron.chart.viewHolders.HorizontalLegendViewHolder
import pl.welnolia.mtauron.core.base.BaseAdapter

internal class HorizontalLegendAdapter : BaseAdapter<HorizontalLegendViewHolder>() {

    /**
     * Replacing this list does not notify observers by itself.
     */
    var horizontalLegendItems: List<HorizontalChartLegend> = mutableListOf()
    var itemClickSubject: PublishSubject<Int> = PublishSubject.create()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): HorizontalLegendViewHolder =
        HorizontalLegendViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.item_horizontal_legend, viewGroup, false))

    override fun onBindViewHolder(viewHolder: HorizontalLegendViewHolder, position: Int) {
        viewHolder.onBind(horizontalLegendItems[position])
        // The listener is reset on every bind and captures the position it was bound at.
        viewHolder.itemView.setOnClickListener {
            itemClickSubject.onNext(position)
        }
    }

    override fun getItemCount(): Int = horizontalLegendItems.size

    fun selectItem(position: Int) {
        // Clears every currently selected item, not just one, so a list that starts with several
        // flags ends with at most one.
        horizontalLegendItems.forEachIndexed { index, horizontalChartLegend ->
            if (horizontalChartLegend.isSelected) {
                horizontalChartLegend.isSelected = false
                notifyItemChanged(index)
            }
        }
        // An out-of-range position, such as -1, leaves nothing selected.
        horizontalLegendItems.getOrNull(position)?.run {
            isSelected = true
            notifyItemChanged(position)
        }
    }
}
