// The views of layout part_layout_payment_sum by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.part_layout_payment_sum.view.*.
package kotlinx.android.synthetic.main.part_layout_payment_sum.view

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import pl.welnolia.mtauron.R

val View.summaryBoxSumOfObligations: TextView get() = findViewById(R.id.summaryBoxSumOfObligations)
val View.summaryBoxSumOfObligationsAllContractsCheckbox: CheckBox get() = findViewById(R.id.summaryBoxSumOfObligationsAllContractsCheckbox)
val View.contractViewAll: TextView get() = findViewById(R.id.contractViewAll)
val View.summaryBoxSumOfObligationsPaymentButton: Button get() = findViewById(R.id.summaryBoxSumOfObligationsPaymentButton)
