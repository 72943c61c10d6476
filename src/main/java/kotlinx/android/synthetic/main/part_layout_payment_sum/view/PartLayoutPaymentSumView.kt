// The views of layout part_layout_payment_sum by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.part_layout_payment_sum.view.*.
package kotlinx.android.synthetic.main.part_layout_payment_sum.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * These extend View, not Activity or Fragment. They are read on the view that holds this layout's
 * content, and each read calls findCachedViewById on that receiver again.
 */
val View.summaryBoxSumOfObligations: TextView get() = findCachedViewById(R.id.summaryBoxSumOfObligations)
val View.summaryBoxSumOfObligationsAllContractsCheckbox: CheckBox get() = findCachedViewById(R.id.summaryBoxSumOfObligationsAllContractsCheckbox)
/**
 * contractViewAll is typed as a TextView, not a Button, so only TextView members are available
 * without a cast.
 */
val View.contractViewAll: TextView get() = findCachedViewById(R.id.contractViewAll)
val View.summaryBoxSumOfObligationsPaymentButton: Button get() = findCachedViewById(R.id.summaryBoxSumOfObligationsPaymentButton)
