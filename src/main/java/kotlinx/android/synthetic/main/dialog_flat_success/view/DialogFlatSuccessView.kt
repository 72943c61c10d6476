// The views of layout dialog_flat_success by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.dialog_flat_success.view.*.
package kotlinx.android.synthetic.main.dialog_flat_success.view

import android.view.View
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View?.successDialogCloseButton: TextView get() = this!!.findCachedViewById(R.id.successDialogCloseButton)
