// The views of layout layout_search_input by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.layout_search_input.view.*.
package kotlinx.android.synthetic.main.layout_search_input.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.searchInputEditText: EditText get() = findCachedViewById(R.id.searchInputEditText)
val View.searchInputBackIcon: ImageView get() = findCachedViewById(R.id.searchInputBackIcon)
