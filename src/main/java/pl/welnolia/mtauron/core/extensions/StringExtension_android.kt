package pl.welnolia.mtauron.core.extensions

fun String.removePolishChar(): String {
    // Lowercasing first means only lowercase letters need mapping, and the result is always
    // lowercase: "Łódź" becomes "lodz".
    return this.lowercase()
        .replace('ę', 'e', true)
        .replace('ó', 'o', true)
        .replace('ą', 'a', true)
        .replace('ś', 's', true)
        .replace('ł', 'l', true)
        .replace('ż', 'z', true)
        .replace('ź', 'z', true)
        .replace('ć', 'c', true)
        .replace('ń', 'n', true)
}
fun String.toHtmlPlainText(): String {
    return android.text.Html.fromHtml(
        this,
        android.text.Html.FROM_HTML_MODE_COMPACT
    ).toString().trim()
}
