/*
 * Shows the card's title text in bold18 style, with 18dp of vertical padding.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.accountNumbersForPayment.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun AccountNumbersHeader(value: String) {
    Box(
        modifier = Modifier.padding(vertical = 18.dp)
    ) {
        Text(value, style = WelnoliaTheme.typography.bold18)
    }
}
