/*
 * Feeds a list of meter readings into a RecyclerView, inflating one tariff row per reading and
 * passing each reading to MeterViewHolder to fill in.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.MeterReadDto

class MeterAdapter(var metersEnter: List<MeterReadDto>) :
    RecyclerView.Adapter<MeterViewHolder>() {

    override fun getItemCount(): Int {
        return metersEnter.size
    }

    override fun onBindViewHolder(holder: MeterViewHolder, position: Int) {
        metersEnter[position].let { holder.bindView(it) }
    }

    /**
     * viewType is ignored, so every row uses the same layout. It is inflated with attachToRoot
     * false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MeterViewHolder {
        return MeterViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_success_enter_meter_tariff,
                parent,
                false
            )
        )
    }
}
