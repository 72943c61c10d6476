/*
 * Renders one detail row as a bold label above its regular-weight value, both in size 16 text with
 * an 8dp gap between them.
 */
package pl.welnolia.mtauron.features.main.paymentList.paymentArchiveDetails

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun PaymentArchiveItem(
    label: String,
    value: String
) {
    // The 24dp vertical padding sets the spacing between stacked rows and the dividers placed
    // between them.
    Column(modifier = Modifier.padding(vertical = 24.dp)) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.bold16()
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = value,
            style = WelnoliaTheme.typography.regular16()
        )
    }
}
