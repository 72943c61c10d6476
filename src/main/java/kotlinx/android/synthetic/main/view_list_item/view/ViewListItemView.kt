// The views of layout view_list_item by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_list_item.view.*.
package kotlinx.android.synthetic.main.view_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val View.ItemListViewNumberText: TextView get() = findCachedViewById(R.id.ItemListViewNumberText)
val View.ItemListViewButton: ImageView get() = findCachedViewById(R.id.ItemListViewButton)
