/*
 * Shows a section title as bold 18 text inside a Box whose 18 dp vertical padding matches the
 * padding AccountNumberItem puts around each row, so the header and rows are spaced alike.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
public fun AccountNumbersHeader(value: String) {
    Box(modifier = Modifier.padding(vertical = 18.dp)) {
        Text(
            text = value,
            style = WelnoliaTheme.typography.bold18()
        )
    }
}
