/*
 * Renders a heading row with bold 18 text on the left, a drawable icon after it, and 24 dp of
 * padding above and below.
 */
package pl.welnolia.mtauron.features.main.contractDetails.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun ContractDetailHeader(header: String, icon: DrawableResource) {
    Row(
        modifier = Modifier.padding(vertical = 24.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Weight 1f gives the text all the width the icon leaves, so the icon stays at the row's
        // end and a long header wraps instead of pushing the icon out.
        Text(
            header,
            modifier = Modifier.weight(1f),
            style = WelnoliaTheme.typography.bold18(),
        )
        Image(painterResource(icon), null)
    }
}
