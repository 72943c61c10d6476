/*
 * Shows meters in a RecyclerView and picks a single-meter layout when the list has exactly one
 * entry, or the multi-meter layout otherwise. Each row's reading button emits its meter on
 * onReadClick so subscribers can react.
 */
package pl.welnolia.mtauron.ui.counter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.MeterDto

class CounterAdapter : RecyclerView.Adapter<CounterViewHolder>() {
    var onReadClick: PublishSubject<MeterDto> = PublishSubject.create()
    /**
     * Assigning a new list does not notify the adapter, so the caller must trigger a refresh.
     */
    var meters = listOf<MeterDto>()

    override fun getItemCount() = meters.size

    /**
     * The type depends on the list size, not the position, so all rows share one type. For
     * example, size 1 gives TYPE_ONE_COUNTER and size 3 gives TYPE_MULTI_COUNTER.
     */
    override fun getItemViewType(position: Int): Int {
        return when (meters.size) {
            1 -> TYPE_ONE_COUNTER
            else -> TYPE_MULTI_COUNTER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CounterViewHolder {
        var view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_counter_one, parent, false)
        if (viewType == TYPE_MULTI_COUNTER) {
            view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_counter, parent, false)
        }

        return CounterViewHolder(view)
    }

    override fun onBindViewHolder(holder: CounterViewHolder, position: Int) {
        holder.bindView(meters[position])
        // Both layouts must contain counterEnterReadingButton for this lookup to find a view.
        holder.itemView.findViewById<Button>(R.id.counterEnterReadingButton).setOnClickListener {
            onReadClick.onNext(meters[position])
        }
    }

    companion object {
        const val TYPE_MULTI_COUNTER = 0
        const val TYPE_ONE_COUNTER = 1
    }
}
