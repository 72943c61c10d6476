/*
 * Binds one meter reading row. It sets the data-binding model and shows the tariff-zone icon for
 * the model's type. Values typed into the counter input are written into the model and passed on
 * through valueEntered. The lateinit binding must be assigned before onBind runs. Callers set
 * sendValueClicked and valueEntered, which default to doing nothing.
 */
package pl.welnolia.mtauron.ui.enterMeter.viewHolder

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.BaseViewHolder
import pl.welnolia.mtauron.data.model.meter.MeterReadDto
import pl.welnolia.mtauron.databinding.ItemEnterMeterBinding
import pl.welnolia.mtauron.view.CounterInput

open class BaseEnterMeterViewHolder(itemView: View) : BaseViewHolder<MeterReadDto>(itemView) {

    var sendValueClicked:() -> Unit = {}
    var valueEntered:(String) -> Unit = {}
    lateinit var binding: ItemEnterMeterBinding
    private var counterDisposable: Disposable? = null

    override fun onBind(model: MeterReadDto) {

        binding.enter = model

        // Drops the subscription from the previous bind, so a recycled holder stops writing into
        // an earlier row's model.
        counterDisposable?.dispose()
        counterDisposable = itemView.findViewById<CounterInput>(R.id.itemEnterMeterCounterValue).counterValueEntered
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe {
                // The text is parsed with toInt, so it must be a whole number: "0042" becomes 42.
                model.value = it.toInt()
                valueEntered.invoke(it)
            }

        itemView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                itemView.findViewById<CounterInput>(R.id.itemEnterMeterCounterValue).requestFocus()
            }
        }

        itemView.findViewById<ImageView>(R.id.counterReadingTariffZoneIcon).setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                model.type.drawableID
            )
        )

    }
}
