// The views of layout activity_login by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_login.*.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.view.BaseEditText
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Activity.loginViewParentLayout: ConstraintLayout get() = findCachedViewById(R.id.loginViewParentLayout)
/**
 * Both ...InputParent getters are typed BaseEditText, not containers, so the layout must hold that
 * class under each id.
 */
val Activity.loginViewEmailInputParent: BaseEditText get() = findCachedViewById(R.id.loginViewEmailInputParent)
val Activity.loginViewPasswordInputParent: BaseEditText get() = findCachedViewById(R.id.loginViewPasswordInputParent)
val Activity.emailOrPasswordErrorMessage: TextView get() = findCachedViewById(R.id.emailOrPasswordErrorMessage)
val Activity.loginViewForgotPasswordButton: TextView get() = findCachedViewById(R.id.loginViewForgotPasswordButton)
val Activity.loginViewLoginButton: Button get() = findCachedViewById(R.id.loginViewLoginButton)
/**
 * The fast login entry is a ConstraintLayout, not a Button. Its LottieAnimationView and TextView
 * are separate ids below.
 */
val Activity.loginViewFastLoginButton: ConstraintLayout get() = findCachedViewById(R.id.loginViewFastLoginButton)
val Activity.loginViewFastLoginAnimation: LottieAnimationView get() = findCachedViewById(R.id.loginViewFastLoginAnimation)
val Activity.loginViewFastLoginText: TextView get() = findCachedViewById(R.id.loginViewFastLoginText)
val Activity.loginViewAppVersion: TextView get() = findCachedViewById(R.id.loginViewAppVersion)
/**
 * activity_main declares Activity.floatingMenu with the same id and type, so a file that imports
 * both synthetic packages with * gets an ambiguous reference.
 */
val Activity.floatingMenu: HelpdeskComponent get() = findCachedViewById(R.id.floatingMenu)
