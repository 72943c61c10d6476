// Stand-in for sufficientlysecure's HtmlTextView (no registry serves it): a TextView that shows the
// HTML it is given as styled text whose links open on a tap.
package org.sufficientlysecure.htmltextview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

class HtmlTextView(context: Context, attributes: AttributeSet?) : AppCompatTextView(context, attributes) {

    fun setHtml(html: String) {
        text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
