/*
 * Draws a highlighted category title as bold 16 text, centred across the full width and with no
 * expand control.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
internal fun OfferMainCategoryHighLighted(
    title: String,
) {
    // Full width lets the centring use the whole row, and the padding adds 6dp above and 20dp
    // below with nothing at the sides.
    Box(
        modifier =
            Modifier
                .fillMaxWidth(1.00f)
                .padding(0.dp, 6.dp, 0.dp, 20.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            style = WelnoliaTheme.typography.bold16(),
            textAlign = TextAlign.Center,
        )
    }
}
