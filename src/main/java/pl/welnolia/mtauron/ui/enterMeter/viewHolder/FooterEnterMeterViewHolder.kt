/*
 * Binds the footer row that holds the send button. The button is enabled from the model's
 * isEnabled flag, and a click calls the inherited sendValueClicked callback.
 */
package pl.welnolia.mtauron.ui.enterMeter.viewHolder

import android.view.View
import android.widget.Button
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.data.model.meter.MeterReadDto

class FooterEnterMeterViewHolder(itemView: View) :
    BaseEnterMeterViewHolder(itemView) {

    override fun onBind(model: MeterReadDto) {
        val sendButton = itemView.findViewById<Button>(R.id.counterReadingSendButton)
        sendButton.isEnabled = model.isEnabled
        sendButton.setOnClickListener { sendValueClicked.invoke() }
    }
}
