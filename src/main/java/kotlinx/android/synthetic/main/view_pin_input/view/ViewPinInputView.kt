// The views of layout view_pin_input by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_pin_input.view.*.
package kotlinx.android.synthetic.main.view_pin_input.view

import android.view.View
import pl.welnolia.mtauron.view.BackspaceEditText
import pl.welnolia.mtauron.view.ShadeEditText
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * The four parent fields share the ShadeEditText type and differ only by id.
 */
val View.pinInput1Parent: ShadeEditText get() = findCachedViewById(R.id.pinInput1Parent)
val View.pinInput2Parent: ShadeEditText get() = findCachedViewById(R.id.pinInput2Parent)
val View.pinInput3Parent: ShadeEditText get() = findCachedViewById(R.id.pinInput3Parent)
val View.pinInput4Parent: ShadeEditText get() = findCachedViewById(R.id.pinInput4Parent)
/**
 * Of the inner inputs, this package exposes only pinInput1, and it is typed as BackspaceEditText
 * rather than ShadeEditText.
 */
val View.pinInput1: BackspaceEditText get() = findCachedViewById(R.id.pinInput1)
