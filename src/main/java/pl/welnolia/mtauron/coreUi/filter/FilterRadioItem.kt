/*
 * Draws one selectable option in a filter list: a radio icon reflecting selected, an 18dp gap and
 * the title. They sit in a full-width row that calls onClick when tapped anywhere on it. The
 * caller owns the selection state and decides what selected is.
 */
package pl.welnolia.mtauron.coreUi.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.WelnoliaRadioIcon
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun FilterRadioItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before padding in the chain, so the 18dp vertical padding is inside the tap
    // area and the ripple.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        WelnoliaRadioIcon(selected)
        Spacer(modifier = Modifier.width(18.dp))
        Text(text = title, style = WelnoliaTheme.typography.regular16())
    }
}
