// The views of layout view_header_layout by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_header_layout.view.*.
package kotlinx.android.synthetic.main.view_header_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import pl.welnolia.mtauron.R

val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.mainViewTitle: TextView get() = findViewById(R.id.mainViewTitle)
val View.headerCloseButton: ImageView get() = findViewById(R.id.headerCloseButton)
