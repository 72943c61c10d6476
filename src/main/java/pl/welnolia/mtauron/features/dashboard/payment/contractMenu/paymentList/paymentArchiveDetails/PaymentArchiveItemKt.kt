/*
 * Draws one centred detail row: a bold label above a regular-weight value, 8 dp apart, with 24 dp
 * of vertical padding so rows placed between dividers get even spacing.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.paymentList.paymentArchiveDetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun PaymentArchiveItem(label: String, value: String) {
    Column(
        modifier = Modifier.padding(vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = WelnoliaTheme.typography.bold16,
        )
        Spacer(Modifier.height(8.dp))
        // The value Text is drawn even when empty, so the row keeps its height when the model
        // lacks that field.
        Text(
            text = value,
            style = WelnoliaTheme.typography.regular16,
        )
    }
}
