package pl.welnolia.mtauron.utils.android

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent

/**
 * The text with the characters from start (inclusive) to end (exclusive) in bold. A function
 * value, so it reads both as text.boldSelectedIndex(start, end) and as
 * boldSelectedIndex(text, start, end).
 */
val boldSelectedIndex: String.(Int, Int) -> SpannableString = { start, end ->
    SpannableString(this).apply { setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
}

/**
 * The span and flags spanWith sets.
 */
class SpanWith {
    var what: Any? = null
    var flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
}

/**
 * Sets the span that apply describes over the first occurrence of part.
 */
fun SpannableString.spanWith(part: String, apply: SpanWith.() -> Unit) {
    val start = indexOf(part)
    val span = SpanWith().apply(apply)
    setSpan(span.what, start, start + part.length, span.flags)
}

fun TextViewAfterTextChangeEvent.getText(): String = editable()?.toString().orEmpty()
