// The views of layout activity_web_view by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_web_view.*.
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.findCachedViewById
import pl.welnolia.mtauron.R

/**
 * Each getter looks its view up by id against the activity through findCachedViewById on every
 * read. None of them keeps a field of its own.
 */
val Activity.webViewParent: ConstraintLayout get() = findCachedViewById(R.id.webViewParent)
val Activity.webViewCloseButton: ImageView get() = findCachedViewById(R.id.webViewCloseButton)
val Activity.webViewUrlAddress: TextView get() = findCachedViewById(R.id.webViewUrlAddress)
val Activity.webViewRefreshPageButton: ImageView get() = findCachedViewById(R.id.webViewRefreshPageButton)
/**
 * Inside an Activity subclass, a bare webView resolves to this extension only when the class has
 * no member of that name, because members win over extensions.
 */
val Activity.webView: WebView get() = findCachedViewById(R.id.webView)
val Activity.webViewPreviousPageButton: ImageView get() = findCachedViewById(R.id.webViewPreviousPageButton)
val Activity.webViewNextPageButton: ImageView get() = findCachedViewById(R.id.webViewNextPageButton)
