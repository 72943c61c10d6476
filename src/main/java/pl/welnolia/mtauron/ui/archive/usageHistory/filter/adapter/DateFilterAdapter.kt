/*
 * Shows a list of date strings in a RecyclerView. updateDates replaces the whole list and redraws
 * every row. Each bound row publishes its string on onDateClick when tapped, and every row except
 * the last shows a divider.
 */
package pl.welnolia.mtauron.ui.archive.usageHistory.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.databinding.ItemFilterDateBinding

class DateFilterAdapter : RecyclerView.Adapter<DateFilterViewHolder>() {

	private val dateList = ArrayList<String>()
	/**
	 * A PublishSubject emits only to observers subscribed when the click happens. It is a var, so
	 * replacing it drops existing observers.
	 */
	var onDateClick: PublishSubject<String> = PublishSubject.create()

	override fun getItemCount() = dateList.size

	/**
	 * Clears and refills the list, then redraws all rows because no per-item change is reported.
	 */
	fun updateDates(dates: List<String>) {
		dateList.clear()
		dateList.addAll(dates)
		notifyDataSetChanged()
	}

	override fun onBindViewHolder(holder: DateFilterViewHolder, position: Int) {
		bindElement(holder, position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateFilterViewHolder {
		return getDateFilterViewHolder(parent)
	}

	private fun bindElement(holder: DateFilterViewHolder, position: Int) {
		holder.onBind(dateList[position])
		setOnDateClick(holder, position)
		// The last index is size minus one, so with 5 dates only position 4 hides its divider.
		holder.handleSpecificPositions(position, dateList.size - 1)
	}

	private fun setOnDateClick(holder: DateFilterViewHolder, position: Int) {
		// The listener is set again on every bind, so a recycled row reports its current position.
		holder.itemView.setOnClickListener {
			onDateClick.onNext(dateList[position])
		}
	}

	/**
	 * The inflated view is not attached to the parent, since RecyclerView attaches it. The binding
	 * is stored on the holder at creation, before any onBind reads it.
	 */
	private fun getDateFilterViewHolder(group: ViewGroup) =
			DataBindingUtil.inflate<ItemFilterDateBinding>(LayoutInflater.from(group.context),
					R.layout.item_filter_date,
					group,
					false).run { DateFilterViewHolder(this.root)
					.also { it.binding = this }
			}

}
