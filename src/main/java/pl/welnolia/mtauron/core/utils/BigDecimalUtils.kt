/*
 * Converts BigDecimal and Double with toString, then passes the text to toStringWithComa.
 */
package pl.welnolia.mtauron.core.utils

import java.math.BigDecimal

fun BigDecimal.toStringWithComma(): String {
    return this.toString().toStringWithComa()
}

fun Double.toStringWithComma(): String {
    return this.toString().toStringWithComa()
}
