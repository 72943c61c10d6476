// The views of layout payment_section by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.payment_section.view.*.
package kotlinx.android.synthetic.main.payment_section.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import pl.welnolia.mtauron.R

val View.contractPaymentValueLabel: TextView get() = findViewById(R.id.contractPaymentValueLabel)
val View.contractPaymentValueText: TextView get() = findViewById(R.id.contractPaymentValueText)
val View.contractPaymentDueDateLayout: LinearLayout get() = findViewById(R.id.contractPaymentDueDateLayout)
val View.contractPaymentDueDateLabel: TextView get() = findViewById(R.id.contractPaymentDueDateLabel)
val View.contractPaymentDueDateText: TextView get() = findViewById(R.id.contractPaymentDueDateText)
val View.contractPaymentCheckbox: CheckBox get() = findViewById(R.id.contractPaymentCheckbox)
val View.contractPaymentLabel: TextView get() = findViewById(R.id.contractPaymentLabel)
val View.contractProcessingPaymentLayout: LinearLayout get() = findViewById(R.id.contractProcessingPaymentLayout)
val View.processingIcon: ImageView get() = findViewById(R.id.processingIcon)
val View.processingText: TextView get() = findViewById(R.id.processingText)
