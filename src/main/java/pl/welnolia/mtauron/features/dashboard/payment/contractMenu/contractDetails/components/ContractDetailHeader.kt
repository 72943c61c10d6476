/*
 * Draws a section header row with 24dp of padding above and below. The header text takes all width
 * left over through weight(1f), so the icon from iconRes sits at the trailing edge.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun ContractDetailHeader(header: String, iconRes: Int) {
    Row(modifier = Modifier.padding(vertical = 24.dp)) {
        Text(text = header, modifier = Modifier.weight(1f), style = WelnoliaTheme.typography.bold18)
        // A null contentDescription makes accessibility services skip the icon, so the header text
        // alone carries the meaning.
        Image(painterResource(iconRes), contentDescription = null)
    }
}
