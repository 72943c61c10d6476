// The views of layout activity_login by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_login.*.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import pl.welnolia.mtauron.helpdesk.HelpdeskComponent
import pl.welnolia.mtauron.view.BaseEditText
import pl.welnolia.mtauron.R

val Activity.loginViewParentLayout: ConstraintLayout get() = findViewById(R.id.loginViewParentLayout)
val Activity.loginViewEmailInputParent: BaseEditText get() = findViewById(R.id.loginViewEmailInputParent)
val Activity.loginViewPasswordInputParent: BaseEditText get() = findViewById(R.id.loginViewPasswordInputParent)
val Activity.emailOrPasswordErrorMessage: TextView get() = findViewById(R.id.emailOrPasswordErrorMessage)
val Activity.loginViewForgotPasswordButton: TextView get() = findViewById(R.id.loginViewForgotPasswordButton)
val Activity.loginViewLoginButton: Button get() = findViewById(R.id.loginViewLoginButton)
val Activity.loginViewFastLoginButton: ConstraintLayout get() = findViewById(R.id.loginViewFastLoginButton)
val Activity.loginViewFastLoginAnimation: LottieAnimationView get() = findViewById(R.id.loginViewFastLoginAnimation)
val Activity.loginViewFastLoginText: TextView get() = findViewById(R.id.loginViewFastLoginText)
val Activity.loginViewAppVersion: TextView get() = findViewById(R.id.loginViewAppVersion)
val Activity.floatingMenu: HelpdeskComponent get() = findViewById(R.id.floatingMenu)
