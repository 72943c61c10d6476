/*
 * Shows a balance section title as bold 18 text from WelnoliaTheme, with 24 dp of vertical padding
 * from the enclosing Box and no horizontal padding of its own.
 */
package pl.welnolia.mtauron.features.main.balanceDetails.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun BalanceHeaderItem(
    value: String,
) {
    Box(
        modifier = Modifier
            .padding(
                vertical = 24.dp,
            ),
    ) {
        Text(
            text = value,
            style = WelnoliaTheme.typography.bold18(),
        )
    }
}
