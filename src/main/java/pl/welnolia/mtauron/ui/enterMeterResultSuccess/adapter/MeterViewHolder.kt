/*
 * Fills one success-screen row with a reading's tariff, zone text and value.
 */
package pl.welnolia.mtauron.ui.enterMeterResultSuccess.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.MeterReadDto

class MeterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The three TextViews are looked up on every bind and not cached. The value is shown through
     * toString() with no formatting.
     */
    fun bindView(meterReadDto: MeterReadDto) {
        itemView.findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewCounterReadingTariffText).text = meterReadDto.tarrif
        itemView.findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewCounterReadingZoneText).text = meterReadDto.type.text
        itemView.findViewById<TextView>(R.id.counterMandatoryReadingSuccessViewCounterReadingStateText).text = meterReadDto.value.toString()
    }

}
