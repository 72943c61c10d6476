/*
 * Converts BigDecimal to and from text; unparsable text makes the constructor throw.
 */
package pl.welnolia.mtauron.core.converters

import java.math.BigDecimal

class BigDecimalConverter {
    fun stringToBigDecimal(value: String) = BigDecimal(value)
    fun fromBigDecimal(value: BigDecimal) = value.toString()
}
