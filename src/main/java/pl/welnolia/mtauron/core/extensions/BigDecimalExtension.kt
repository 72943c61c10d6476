package pl.welnolia.mtauron.core.extensions

import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/**
 * Polish currency format with exactly two decimals, using NumberFormat's default half-even
 * rounding, so 12.5 becomes 12,50 with the złoty sign.
 */
private val numberFormat = NumberFormat.getCurrencyInstance(Locale("pl", "pl")).apply {
    maximumFractionDigits = 2
    minimumFractionDigits = 2
}

/**
 * Zero values of any scale are swapped for BigDecimal.ZERO before formatting.
 */
fun BigDecimal.toPlnValue(): String {
    return numberFormat.format(if (this.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else this)
}
