/*
 * Adapter showing one counter entry per reading zone plus a footer row, which tracks whether
 * readings are complete and passes entered values upward. Each bound holder gets two callbacks.
 * Typing re-checks completeness and toggles isEnabled on the last item. The send callback emits a
 * zone-to-value map through sendValuesSubject, then disables that item again. Footer rows get a
 * plainly inflated view, and other rows a data-bound one.
 */
package pl.welnolia.mtauron.ui.enterMeter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import io.reactivex.subjects.PublishSubject
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.base.BaseAdapter
import pl.welnolia.mtauron.data.model.meter.MeterReadDto
import pl.welnolia.mtauron.data.model.meter.ReadingZone
import pl.welnolia.mtauron.databinding.ItemEnterMeterBinding
import pl.welnolia.mtauron.ui.enterMeter.viewHolder.BaseEnterMeterViewHolder
import pl.welnolia.mtauron.ui.enterMeter.viewHolder.FooterEnterMeterViewHolder
import pl.welnolia.mtauron.view.CounterInput

class EnterMeterAdapter(
    var metersEnter: List<MeterReadDto>
) : BaseAdapter<BaseEnterMeterViewHolder>() {

    /**
     * Being a PublishSubject, it delivers a map only to subscribers present at the click.
     */
    var sendValuesSubject: PublishSubject<Map<ReadingZone, Int>> = PublishSubject.create()
    var counterValueEntered: (Int) -> Unit = {}

    companion object {
        const val NORMAL_TYPE = 0
        const val FOOTER_TYPE = 1
    }

    /**
     * Footer items are dropped, and if two items share a zone type, toMap keeps the later item's
     * value.
     */
    private fun getValuesMap(): Map<ReadingZone, Int> {
        return metersEnter
            .filter { it.type != ReadingZone.Footer }
            .map { it.type to it.value }
            .toMap()
    }

    private fun handleAllValueEntered() {
        // The last item is the one enabled or disabled here, and notifyItemChanged rebinds just
        // that row.
        metersEnter.last().isEnabled = true
        notifyItemChanged(metersEnter.lastIndex)
    }

    private fun handleNotAllValuesEntered() {
        metersEnter.last().isEnabled = false
        notifyItemChanged(metersEnter.lastIndex)
    }

    private fun isAllValueEntered(): Boolean {
        // True only when exactly one item has value 0. For example, values [512, 0, 0] have two
        // zeros and give false, while [512, 730, 0] give true.
        return metersEnter.filter { it.value == 0 }.size == 1
    }

    override fun getItemCount(): Int {
        return metersEnter.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (metersEnter[position].type == ReadingZone.Footer) FOOTER_TYPE else NORMAL_TYPE
    }

    override fun onBindViewHolder(holder: BaseEnterMeterViewHolder, position: Int) {
        holder.onBind(metersEnter[position])
        holder.sendValueClicked = {
            sendValuesSubject.onNext(getValuesMap())
            handleNotAllValuesEntered()
        }
        holder.valueEntered = {
            when {
                isAllValueEntered() -> {
                    handleAllValueEntered()
                }
                else -> handleNotAllValuesEntered()
            }

            // Six digits entered: notify the listener with this position.
            if (it.length == CounterInput.CORRECT_COUNTER_VALUE_SIZE) {
                // counterValueEntered receives the position captured when this holder was bound.
                counterValueEntered(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseEnterMeterViewHolder {
        val holder: BaseEnterMeterViewHolder
        if (viewType == FOOTER_TYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_enter_meter_footer, parent, false)
            holder = FooterEnterMeterViewHolder(view)
        } else {
            val binding: ItemEnterMeterBinding =
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_enter_meter, parent,
                    false
                )
            holder = BaseEnterMeterViewHolder(binding.root)
            holder.binding = binding
        }
        return holder
    }

}
