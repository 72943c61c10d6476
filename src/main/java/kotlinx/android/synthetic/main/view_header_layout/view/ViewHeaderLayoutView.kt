// The views of layout view_header_layout by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_header_layout.view.*.
package kotlinx.android.synthetic.main.view_header_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.imageView: ImageView get() = findCachedViewById(R.id.imageView)
val View.mainViewTitle: TextView get() = findCachedViewById(R.id.mainViewTitle)
val View.headerCloseButton: ImageView get() = findCachedViewById(R.id.headerCloseButton)
