// The views of layout activity_forgot_password by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_forgot_password.*.
package kotlinx.android.synthetic.main.activity_forgot_password

import android.app.Activity
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.view.BaseEditText
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Activity.forgotPasswordParentLayout: ConstraintLayout get() = findCachedViewById(R.id.forgotPasswordParentLayout)
/**
 * Typed BaseEditText even though its name ends in Parent, so the layout must hold a BaseEditText,
 * not a container, under this id.
 */
val Activity.forgotPasswordViewEmailInputParent: BaseEditText get() = findCachedViewById(R.id.forgotPasswordViewEmailInputParent)
/**
 * A plain Button, cached like the others on its first read.
 */
val Activity.forgotPasswordViewResetButton: Button get() = findCachedViewById(R.id.forgotPasswordViewResetButton)
