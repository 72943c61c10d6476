/*
 * Fills one meter row from a MeterDto: reading type, contract number and name, address, whether
 * the reading button is enabled, and a days-left status bar. bindView runs the three setters in
 * turn. Each one clears or overwrites every view it touches, so a recycled row keeps nothing from
 * the previous meter. The status bar appears only when periodLength is present and exactly one of
 * the two day counts is set.
 */
package pl.welnolia.mtauron.ui.counter.adapter

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.utils.concatIfNotNull
import pl.welnolia.mtauron.core.utils.android.setGone
import pl.welnolia.mtauron.core.utils.android.show
import pl.welnolia.mtauron.data.model.meter.MeterDto
import pl.welnolia.mtauron.data.model.meter.StatusBar
import pl.welnolia.mtauron.utils.android.boldSelectedIndex

class CounterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bindView(meterDto: MeterDto) {
        setReadingType(meterDto)
        setContractData(meterDto)
        setStatusBar(meterDto)
    }

    private fun setContractData(dto: MeterDto) {
        itemView.findViewById<TextView>(R.id.counterContractIdText).text = dto.customerIDNumbers?.fullRecordNumber
        setCustomName(itemView, dto)
        // Clear both address lines first, so a recycled row does not keep an old address when
        // addressData is null.
        itemView.findViewById<TextView>(R.id.counterContractAddressStreetText).text = null
        itemView.findViewById<TextView>(R.id.counterContractAddressCityText).text = null
        dto.addressData?.let { addressData ->
            addressData.apply {
                // The slash before the flat number is added only when flatNumber is non-empty.
                itemView.findViewById<TextView>(R.id.counterContractAddressStreetText).text =
                        "${street}${concatIfNotNull(" ", buildingNumber)}${concatIfNotNull(if (flatNumber.isNullOrEmpty()) "" else "/", flatNumber)}"
                itemView.findViewById<TextView>(R.id.counterContractAddressCityText).text =
                        "${postalCode}${concatIfNotNull(" ", city)}"
            }
        }
        itemView.findViewById<Button>(R.id.counterEnterReadingButton).isEnabled = dto.canSendReading
    }

    private fun setCustomName(view: View, dto: MeterDto) {
        if (dto.customName != null) {
            view.findViewById<TextView>(R.id.counterContractNameText).text = dto.customName
        } else {
            // Falls back to a generic contract title when no custom name is set.
            view.findViewById<TextView>(R.id.counterContractNameText).text = view.resources.getString(R.string.ContractTitleText)
        }
    }

    private fun setReadingType(dto: MeterDto) {
        itemView.findViewById<TextView>(R.id.counterReadingTypeText).text = null
        dto.readingType?.textId?.let { itemView.findViewById<TextView>(R.id.counterReadingTypeText).setText(it) }
    }

    private fun setStatusBar(dto: MeterDto) {
        dto.statusBar?.let {
            if (shouldHideStatusBar(it))
                hideStatusBar()
            else {
                configureStatusBar(it)
                showStatusBar()
            }
        } ?: hideStatusBar()
    }

    /**
     * Hides when both day counts are set, when neither is set, or when periodLength is missing.
     * For example, daysToSendReading=3, daysUntilCanSendReading=null and periodLength=10 leave the
     * bar shown.
     */
    private fun shouldHideStatusBar(statusBar: StatusBar) = ((statusBar.daysToSendReading != null && statusBar.daysUntilCanSendReading != null)
            || (statusBar.daysToSendReading == null && statusBar.daysUntilCanSendReading == null) || statusBar.periodLength == null)

    private fun hideStatusBar() {
        itemView.findViewById<ProgressBar>(R.id.counterProgressReadingBar).setGone()
        itemView.findViewById<TextView>(R.id.counterProgressReadingText).setGone()
        itemView.findViewById<TextView>(R.id.counterDaysCount).setGone()
    }

    private fun showStatusBar() {
        itemView.findViewById<ProgressBar>(R.id.counterProgressReadingBar).show()
        itemView.findViewById<TextView>(R.id.counterProgressReadingText).show()
        itemView.findViewById<TextView>(R.id.counterDaysCount).show()
    }

    private fun configureStatusBar(statusBar: StatusBar) {
        statusBar.apply {
            periodLength?.let {
                itemView.findViewById<ProgressBar>(R.id.counterProgressReadingBar).max = it.toInt()
            }
            when {
                // shouldHideStatusBar has already ensured that exactly one count is non-null, so
                // only one branch applies.
                daysToSendReading != null -> setProgressBarDays(this, daysToSendReading!!,
                        itemView.resources.getString(R.string.readingPossibleForText))
                daysUntilCanSendReading != null -> setProgressBarDays(this, daysUntilCanSendReading!!,
                        itemView.resources.getString(R.string.readingPossibleInText))
            }
        }
    }

    private fun setProgressBarDays(bar: StatusBar, daysCount: Int, text: String) {
        itemView.findViewById<TextView>(R.id.counterProgressReadingText).text = text
        // Picks the plural form that matches daysCount and formats the number into it.
        val daysText = itemView.resources.getQuantityString(R.plurals.days, daysCount, daysCount)

        // Bolds the text from its start up to the first space.
        itemView.findViewById<TextView>(R.id.counterDaysCount).text = daysText.boldSelectedIndex(0, daysText.indexOf(' '))
        // periodLength is non-null here because the bar is hidden when it is null. For example, a
        // period of 30 with 5 days gives progress 25.
        itemView.findViewById<ProgressBar>(R.id.counterProgressReadingBar).progress =
                bar.periodLength!!.toInt() - daysCount
    }
}
