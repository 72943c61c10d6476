/*
 * Renders one balance row, with the label on the left and the formatted amount on the right. The
 * amount is shown as an absolute value through toPlnValue, so the sign is conveyed only by color:
 * avocado for negative amounts and the normal text color otherwise.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.extensions.toPlnValue

@Composable
fun BalanceLabelValueItem(
    label: String,
    amount: BigDecimal,
    amountIsNegative: Boolean,
) {
    Row(modifier = Modifier.padding(vertical = 24.dp)) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.regular14,
            modifier = Modifier.weight(1f),
        )
        Text(
            text = remember(amount) { amount.abs().toPlnValue() },
            style = WelnoliaTheme.typography.bold14,
            color = if (amountIsNegative) WelnoliaTheme.colors.avocado else WelnoliaTheme.colors.textColor,
        )
    }
}
