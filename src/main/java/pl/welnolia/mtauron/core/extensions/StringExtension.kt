package pl.welnolia.mtauron.core.extensions

import com.ionspin.kotlin.bignum.decimal.BigDecimal
import com.ionspin.kotlin.bignum.decimal.toBigDecimal

/**
 * Comma becomes dot, and a trailing dot is dropped, so "12." parses as 12. Empty input gives null.
 */
fun String.toBigDecimalCurrency(): BigDecimal? {
    val value = commaToDot()
    if (value.isNotEmpty())
        if (value.last() == '.')
            return value.dropLast(1).toBigDecimal()
        else return value.toBigDecimal()
    else
        return null
}

fun String.commaToDot(): String = this.replace(",", ".")
fun String.dotToComma(): String = this.replace(".", ",")

/** The value of an empty PIN field. */
val String.Companion.EMPTY_PIN: String get() = ""

/** The value of an empty meter-reading field. */
val String.Companion.EMPTY_COUNTER: String get() = ""
