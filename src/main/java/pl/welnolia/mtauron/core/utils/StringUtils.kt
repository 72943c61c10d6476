package pl.welnolia.mtauron.core.utils

/**
 * A function value, so it reads both as text.removePolishChar() and as removePolishChar(text).
 */
val removePolishChar: String.() -> String = {
    // Lowercasing first means only lowercase letters need mapping, and the result is always
    // lowercase: "Łódź" becomes "lodz".
    this.lowercase()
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

/**
 * The decimal point as a Polish decimal comma: "12.35 zł" becomes "12,35 zł".
 */
val toStringWithComa: String.() -> String = { replace('.', ',') }

/**
 * "" when value is null, so optional address parts leave no stray separator.
 */
fun concatIfNotNull(prefix: String, value: String?): String = value?.let { prefix + it } ?: ""
