/*
 * Decimal helpers: a BigDecimal sum over any iterable, which starts from ZERO so an empty one
 * gives ZERO, and a formatter that renders a value as Polish złoty text.
 */
package pl.welnolia.mtauron.core.extensions

import com.ionspin.kotlin.bignum.decimal.BigDecimal

inline fun <T> Iterable<T>.sumOf(selector: (T) -> BigDecimal): BigDecimal {
    var sum: BigDecimal = BigDecimal.ZERO
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * Example: -1234567.5 gives "-1 234 567,50 zł" and zero gives "0,00 zł". A fraction longer than
 * two digits is kept whole, because padEnd only lengthens.
 */
fun BigDecimal.toPlnValue(): String {
    val thisValue = if (this.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else this
    val valueAsString = thisValue.toPlainString()
    return valueAsString.replace('.', ',').let {
        val pln = it.split(',')
        val plnInteger = (if (pln[0].startsWith('-')) "-" else "") + pln[0].removePrefix("-").reversed()
            .chunked(3)
            .joinToString(" ")
            .reversed()
        pln.takeIf { it.size > 1 }?.let { plnInt ->
            plnInteger + "," + plnInt[1].padEnd(2, '0')
        } ?: plnInteger + ",00"
    } + " zł"
}
