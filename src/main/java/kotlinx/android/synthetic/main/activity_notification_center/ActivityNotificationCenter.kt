// The views of layout activity_notification_center by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_notification_center.*.
package kotlinx.android.synthetic.main.activity_notification_center

import android.app.Activity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import pl.welnolia.mtauron.header.HeaderComponent
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Activity.notificationCenterActivityTopBar: HeaderComponent get() = findCachedViewById(R.id.notificationCenterActivityTopBar)
/**
 * A ConstraintLayout separate from the list below, each cached under its own id.
 */
val Activity.notificationCenterActivityEmptyLayout: ConstraintLayout get() = findCachedViewById(R.id.notificationCenterActivityEmptyLayout)
/**
 * A RecyclerView that this getter only finds and caches, so its adapter and layout manager come
 * from the code that reads it.
 */
val Activity.notificationList: RecyclerView get() = findCachedViewById(R.id.notificationList)
