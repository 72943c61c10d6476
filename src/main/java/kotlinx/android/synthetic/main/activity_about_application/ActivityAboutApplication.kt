// The views of layout activity_about_application by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_about_application.*.
package kotlinx.android.synthetic.main.activity_about_application

import android.app.Activity
import android.widget.TextView
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

val Activity.activityAboutApplicationLogout: TextView get() = findCachedViewById(R.id.activityAboutApplicationLogout)
val Activity.activityAboutApplicationRemoveAccount: TextView get() = findCachedViewById(R.id.activityAboutApplicationRemoveAccount)
val Activity.activityAboutApplicationVersion: TextView get() = findCachedViewById(R.id.activityAboutApplicationVersion)
