// The views of layout activity_user_verification by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_user_verification.view.*.
package kotlinx.android.synthetic.main.activity_user_verification.view

import android.view.View
import android.widget.EditText
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.PINSettingsChangeViewPasswordInput: EditText get() = findCachedViewById(R.id.PINSettingsChangeViewPasswordInput)
