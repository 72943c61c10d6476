// The views of layout layout_tooltip by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.layout_tooltip.*.
package kotlinx.android.synthetic.main.layout_tooltip

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import pl.welnolia.mtauron.R

val Dialog.tooltipPopupCloseButton: ImageView get() = findViewById(R.id.tooltipPopupCloseButton)
val Dialog.tooltipPopupBackButton: TextView get() = findViewById(R.id.tooltipPopupBackButton)
val Dialog.tooltipPopupNextButton: TextView get() = findViewById(R.id.tooltipPopupNextButton)
