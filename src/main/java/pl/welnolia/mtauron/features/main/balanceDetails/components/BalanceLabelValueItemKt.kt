/*
 * Renders one row that pairs a text label with a money amount formatted through toPlnValue, using
 * the theme's typography and colors. The label takes all the spare width, so the amount sits at
 * the row's end, and both texts line up on their bottom edges.
 */
package pl.welnolia.mtauron.features.main.balanceDetails.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import pl.welnolia.mtauron.core.extensions.toPlnValue
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BalanceLabelValueItem(label: String, amount: BigDecimal, isHighlighted: Boolean) {
    Row(
        modifier =
            Modifier
                .padding(vertical = 24.dp),
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.regular14(),
            modifier = Modifier.weight(1f),
        )
        // The amount is always shown without its sign
        val plnValue = remember(amount) { amount.abs().toPlnValue() }
        val style = WelnoliaTheme.typography.bold14()
        // Highlighting tints only the amount with avocado, while the label text is given no color
        // of its own.
        val color: Color =
            if (isHighlighted) {
                WelnoliaTheme.colors.avocado
            } else {
                WelnoliaTheme.colors.textColor
            }
        Text(text = plnValue, style = style, color = color)
    }
}
