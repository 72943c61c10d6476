// The views of layout view_phone_number by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_phone_number.view.*.
package kotlinx.android.synthetic.main.view_phone_number.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.viewEditTextShadeBackground: ImageView get() = findCachedViewById(R.id.viewEditTextShadeBackground)
val View.changePhoneNumberNumberInput: EditText get() = findCachedViewById(R.id.changePhoneNumberNumberInput)
