/*
 * Data-binding adapters that turn a TooltipBindingModel into the state of the dialog's controls:
 * the next button's label, the back button's enabled state and color, and the page counter.
 */
package pl.welnolia.mtauron.tooltip.utils

import android.widget.TextView
import androidx.databinding.BindingAdapter
import pl.welnolia.mtauron.tooltip.R
import pl.welnolia.mtauron.tooltip.model.TooltipBindingModel

@BindingAdapter("nextButton")
fun TextView.setNextButtonText(tooltipBindingModel: TooltipBindingModel) {
    var buttonText = ""
    // On the last page, where the index equals the page count, the label switches to the end text,
    // which matches the dialog dismissing on Next there.
    if (tooltipBindingModel.currentIndex == tooltipBindingModel.maxIndex) {
        buttonText = resources.getString(R.string.endButtonText)
    } else {
        buttonText = resources.getString(R.string.nextButtonText)
    }
    text = buttonText
}

@BindingAdapter("backButton")
fun TextView.setBackButtonTextColor(tooltipBindingModel: TooltipBindingModel) {
    var textViewColor = 0

    // Index 1 is the first page, where Back is disabled and drawn in the paler color.
    if (tooltipBindingModel.currentIndex == BoundryConstants.MIN_VALUE) {
        isEnabled = false
        textViewColor = resources.getColor(R.color.pale_purple)
    } else {
        isEnabled = true
        textViewColor = resources.getColor(R.color.dark_hot_pink)
    }
    setTextColor(textViewColor)
}

@BindingAdapter("tooltipCounter")
fun TextView.setTooltipCounter(tooltipBindingModel: TooltipBindingModel) {
    // Formats the current index and then the page count, for example 2 and 3 on the second of
    // three pages.
    text = resources.getString(
        R.string.tipFractionText,
        tooltipBindingModel.currentIndex,
        tooltipBindingModel.maxIndex
    )
}

internal object BoundryConstants {
    const val MIN_VALUE = 1
}
