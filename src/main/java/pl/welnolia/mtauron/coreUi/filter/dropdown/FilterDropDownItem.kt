/*
 * Draws one full-width, tappable dropdown row that shows the model's title and hands the model's
 * item to onClick.
 */
package pl.welnolia.mtauron.coreUi.filter.dropdown

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun <T> FilterDropDownItem(
    item: DropDownModel<T>,
    onClick: (T) -> Unit
) {
    // Because clickable comes before padding, the whole padded row responds to taps.
    Box(
        modifier = Modifier
            .clickable { onClick.invoke(item.item) }
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 20.dp)
    ) {
        Text(
            modifier = Modifier,
            text = item.title.getValue(),
            style = WelnoliaTheme.typography.bold16()
        )
    }
}
