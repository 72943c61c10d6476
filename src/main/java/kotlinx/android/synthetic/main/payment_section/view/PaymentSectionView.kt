// The views of layout payment_section by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.payment_section.view.*.
package kotlinx.android.synthetic.main.payment_section.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each getter resolves its view from the receiving View on every read. Calling them on two
 * different inflated payment_section views therefore reaches two separate sets of widgets.
 */
val View.contractPaymentValueLabel: TextView get() = findCachedViewById(R.id.contractPaymentValueLabel)
val View.contractPaymentValueText: TextView get() = findCachedViewById(R.id.contractPaymentValueText)
/**
 * contractPaymentDueDateLayout is a LinearLayout, looked up under its own id apart from the
 * due-date label and text below it.
 */
val View.contractPaymentDueDateLayout: LinearLayout get() = findCachedViewById(R.id.contractPaymentDueDateLayout)
val View.contractPaymentDueDateLabel: TextView get() = findCachedViewById(R.id.contractPaymentDueDateLabel)
val View.contractPaymentDueDateText: TextView get() = findCachedViewById(R.id.contractPaymentDueDateText)
val View.contractPaymentCheckbox: CheckBox get() = findCachedViewById(R.id.contractPaymentCheckbox)
val View.contractPaymentLabel: TextView get() = findCachedViewById(R.id.contractPaymentLabel)
/**
 * contractProcessingPaymentLayout, processingIcon and processingText are three independent
 * lookups; nothing in these getters ties their visibility or content together.
 */
val View.contractProcessingPaymentLayout: LinearLayout get() = findCachedViewById(R.id.contractProcessingPaymentLayout)
val View.processingIcon: ImageView get() = findCachedViewById(R.id.processingIcon)
val View.processingText: TextView get() = findCachedViewById(R.id.processingText)
