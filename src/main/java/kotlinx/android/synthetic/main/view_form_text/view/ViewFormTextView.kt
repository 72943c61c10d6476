// The views of layout view_form_text by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.view_form_text.view.*.
package kotlinx.android.synthetic.main.view_form_text.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each getter looks up its id on the receiving View every time it is read.
 */
val View.detailsContractTitle: TextView get() = findCachedViewById(R.id.detailsContractTitle)
val View.detailsContractValue: TextView get() = findCachedViewById(R.id.detailsContractValue)
val View.detailsContractAction: TextView get() = findCachedViewById(R.id.detailsContractAction)
val View.detailsContractEditIcon: ImageView get() = findCachedViewById(R.id.detailsContractEditIcon)
/**
 * dividerInterest is typed as a plain View, so only View members are available without a cast.
 */
val View.dividerInterest: View get() = findCachedViewById(R.id.dividerInterest)
