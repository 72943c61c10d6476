// The views of layout layout_tooltip by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.layout_tooltip.*.
package kotlinx.android.synthetic.main.layout_tooltip

import android.app.Dialog
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Dialog.tooltipPopupCloseButton: ImageView get() = findCachedViewById(R.id.tooltipPopupCloseButton)
val Dialog.tooltipPopupBackButton: TextView get() = findCachedViewById(R.id.tooltipPopupBackButton)
val Dialog.tooltipPopupNextButton: TextView get() = findCachedViewById(R.id.tooltipPopupNextButton)
