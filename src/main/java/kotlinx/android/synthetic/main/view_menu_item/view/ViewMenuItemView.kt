// The views of layout view_menu_item by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_menu_item.view.*.
package kotlinx.android.synthetic.main.view_menu_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.viewMenuItemIcon: ImageView get() = findCachedViewById(R.id.viewMenuItemIcon)
val View.viewMenuItemLabel: TextView get() = findCachedViewById(R.id.viewMenuItemLabel)
