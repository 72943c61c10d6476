// The views of layout activity_user_verification by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_user_verification.*.
package kotlinx.android.synthetic.main.activity_user_verification

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.view.pincode.PinInput
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each getter here calls findCachedViewById with its id every time it is read and stores no value
 * of its own. The view it returns therefore comes from whatever layout the activity holds at the
 * moment of the call.
 */
val Activity.activityUserVerificationContainer: ConstraintLayout get() = findCachedViewById(R.id.activityUserVerificationContainer)
val Activity.PINSettingsChangeViewInfoText: TextView get() = findCachedViewById(R.id.PINSettingsChangeViewInfoText)
/**
 * The password field's inner EditText is not declared here. It is declared in the .view package,
 * as an extension on View rather than on Activity.
 */
val Activity.PINSettingsChangeViewPasswordInputParent: BaseEditText get() = findCachedViewById(R.id.PINSettingsChangeViewPasswordInputParent)
val Activity.PINSettingsChangeViewPINInput: PinInput get() = findCachedViewById(R.id.PINSettingsChangeViewPINInput)
val Activity.PINSettingsChangeViewIncorrectPinMessage: TextView get() = findCachedViewById(R.id.PINSettingsChangeViewIncorrectPinMessage)
val Activity.PINSettingsChangeViewNextButton: Button get() = findCachedViewById(R.id.PINSettingsChangeViewNextButton)
