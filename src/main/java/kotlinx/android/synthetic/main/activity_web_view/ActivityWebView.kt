// The views of layout activity_web_view by id, as kotlin-android-extensions gave them to code importing kotlinx.android.synthetic.main.activity_web_view.*.
package kotlinx.android.synthetic.main.activity_web_view

import android.app.Activity
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import pl.welnolia.mtauron.R

val Activity.webViewParent: ConstraintLayout get() = findViewById(R.id.webViewParent)
val Activity.webViewCloseButton: ImageView get() = findViewById(R.id.webViewCloseButton)
val Activity.webViewUrlAddress: TextView get() = findViewById(R.id.webViewUrlAddress)
val Activity.webViewRefreshPageButton: ImageView get() = findViewById(R.id.webViewRefreshPageButton)
val Activity.webView: WebView get() = findViewById(R.id.webView)
val Activity.webViewPreviousPageButton: ImageView get() = findViewById(R.id.webViewPreviousPageButton)
val Activity.webViewNextPageButton: ImageView get() = findViewById(R.id.webViewNextPageButton)
