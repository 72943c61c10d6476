/*
 * Renders one labelled value as a bold label above a row that holds the value text and a
 * WelnoliaCopyItem, which is given the same label and value.
 */
package pl.welnolia.mtauron.features.main.accountNumbersForPayment.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.WelnoliaCopyItem
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
public fun AccountNumberItem(label: String, value: String) {
    Column(modifier = Modifier.padding(vertical = 18.dp)) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.bold14()
        )
        Spacer(modifier = Modifier.height(14.dp))
        Row {
            // The weight(1f) modifier gives the value all Row width left after WelnoliaCopyItem is
            // measured, so a long value wraps instead of pushing that item out of view.
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                style = WelnoliaTheme.typography.regular14()
            )
            WelnoliaCopyItem(label, value)
        }
    }
}
