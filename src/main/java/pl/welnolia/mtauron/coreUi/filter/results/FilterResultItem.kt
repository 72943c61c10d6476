/*
 * Draws one applied-filter chip: a bordered row with a one-line label and, only when a remove
 * callback is given, a clickable remove icon.
 */
package pl.welnolia.mtauron.coreUi.filter.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource

import app.resources.IconRegistry

import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

@Composable
fun FilterResultItem(
    text: String,
    removeClick: (() -> Unit)? = null,
) {
    // Padding comes after border, so it insets the content inside the 1dp outline; the two padding
    // calls add up to 3dp above and below, 8dp on the left and 3dp on the right.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .border(1.dp, WelnoliaTheme.colors.dividerColor, RoundedCornerShape(3.dp))
                .padding(vertical = 3.dp)
                .padding(start = 8.dp, end = 3.dp),
    ) {
        // Long labels are cut to one line with an ellipsis instead of making the chip taller.
        Text(
            text = text,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = WelnoliaTheme.typography.regular14(),
        )

        // Without removeClick the item has no remove icon. The 5dp spacer keeps the title off the
        // right border, as the icon's own padding does.
        if (removeClick != null) {
            // Clickable comes before padding, so the tap area includes the 5dp padding around the
            // icon and not just the icon itself.
            Image(
                painter = painterResource(IconRegistry.removeIcon),
                modifier =
                    Modifier
                        .clickable(onClick = removeClick)
                        .padding(5.dp),
                contentDescription = null,
            )
        } else {
            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}
