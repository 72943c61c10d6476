/*
 * Shows a list of BaseContractDto items in a RecyclerView and publishes the tapped item through a
 * PublishSubject. updatePPPEList replaces the whole list. Each row is inflated through data
 * binding. Binding a row fills its views and installs a click listener that looks the item up by
 * the position it was bound at.
 */
package pl.welnolia.mtauron.ui.ppeList.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.contract.BaseContractDto
import pl.welnolia.mtauron.databinding.ItemUsageHistoryPpeBinding

class HistoryPPEAdapter : RecyclerView.Adapter<HistoryPPEViewHolder>() {

    private val ppeList = mutableListOf<BaseContractDto>()

    /**
     * Emits the item of a tapped row; as a PublishSubject it delivers only clicks made after a
     * subscriber subscribes.
     */
    var onPPEClick = PublishSubject.create<BaseContractDto>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryPPEViewHolder =
        parent.getUsageHistoryPPEViewHolder()

    override fun onBindViewHolder(holder: HistoryPPEViewHolder, position: Int) {
        bindElement(holder, position)
    }

    /**
     * Clearing before adding leaves the adapter holding exactly the given list, and
     * notifyDataSetChanged then redraws every row.
     */
    fun updatePPPEList(ppes: List<BaseContractDto>) {
        ppeList.clear()
        ppeList.addAll(ppes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = ppeList.size

    private fun bindElement(holder: HistoryPPEViewHolder, position: Int) {
        holder.onBind(ppeList[position])
        holder.setOnPPEClick(position)
    }

    private fun ViewGroup.getUsageHistoryPPEViewHolder(): HistoryPPEViewHolder {
        val binding: ItemUsageHistoryPpeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_usage_history_ppe, this, false
        )
        // The binding is set right after construction because the holder's field is lateinit;
        // calling onBind before this would throw.
        return HistoryPPEViewHolder(binding.root).apply { this.binding = binding }
    }

    private fun HistoryPPEViewHolder.setOnPPEClick(position: Int) {
        itemView.setOnClickListener {
            // The position is captured at bind time, so the click reads whatever item sits at that
            // index when the tap happens.
            onPPEClick.onNext(ppeList[position])
        }
    }
}
