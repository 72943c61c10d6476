/*
 * Shows a balance section's title in the theme's bold 18 style, with 24 dp of vertical padding
 * above and below it.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.balanceDetails.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun BalanceHeaderItem(value: String) {
    Box(modifier = Modifier.padding(vertical = 24.dp)) {
        Text(
            text = value,
            style = WelnoliaTheme.typography.bold18,
        )
    }
}
