/*
 * Converts an HTML string to plain text in compact mode and trims surrounding whitespace.
 */
package pl.welnolia.mtauron.core.extensions

fun String.toHtmlPlainText(): String {
    return android.text.Html.fromHtml(
        this,
        android.text.Html.FROM_HTML_MODE_COMPACT
    ).toString().trim()
}
