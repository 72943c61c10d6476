// The views of layout dialog_update by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.dialog_update.view.*.
package kotlinx.android.synthetic.main.dialog_update.view

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * The receiver is a nullable View, but each getter applies !! first. Reading any of these on a
 * null view throws NullPointerException before any lookup happens, so a non-null dialog view is a
 * precondition.
 */
val View?.updateDialogCloseLayout: LinearLayout get() = this!!.findCachedViewById(R.id.updateDialogCloseLayout)
val View?.updateDialogCloseButton: ImageView get() = this!!.findCachedViewById(R.id.updateDialogCloseButton)
val View?.updateDialogNormalText: TextView get() = this!!.findCachedViewById(R.id.updateDialogNormalText)
val View?.updateDialogGoToButton: Button get() = this!!.findCachedViewById(R.id.updateDialogGoToButton)
