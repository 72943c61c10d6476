// The views of layout dialog_error by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.dialog_error.view.*.
package kotlinx.android.synthetic.main.dialog_error.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View?.failureDialogAnimation: LottieAnimationView get() = this!!.findCachedViewById(R.id.failureDialogAnimation)
val View?.failureDialogTitle: TextView get() = this!!.findCachedViewById(R.id.failureDialogTitle)
val View?.failureDialogText: TextView get() = this!!.findCachedViewById(R.id.failureDialogText)
val View?.failureDialogButton: Button get() = this!!.findCachedViewById(R.id.failureDialogButton)
