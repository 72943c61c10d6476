/*
 * Draws one applied-filter chip: a rounded 1dp outline around a single-line title that is cut with
 * an ellipsis. After the title comes either a clickable close icon or a plain gap, depending on
 * whether the caller passes onClose.
 */
package pl.welnolia.mtauron.composeUi.filter.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme

@Composable
fun FilterResultItem(
    title: String,
    onClose: (() -> Unit)? = null
) {
    // Border comes before padding in the chain, so the outline sits on the outer edge and the
    // padding is inside it. The two padding calls add up to 3dp top and bottom, 8dp at the start
    // and 3dp at the end.
    Row(
        modifier = Modifier
            .border(1.dp, WelnoliaTheme.colors.dividerColor, RoundedCornerShape(3.dp))
            .padding(vertical = 3.dp)
            .padding(start = 8.dp, end = 3.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = WelnoliaTheme.typography.regular14
        )
        // Without a handler no icon is drawn, and the 5dp spacer keeps a gap after the title so
        // the text does not run into the end edge.
        if(onClose != null) {
            Image(
                painter = painterResource(R.drawable.icon_close_filters),
                contentDescription = null,
                modifier = Modifier
                    .clickable(onClick = onClose)
                    .padding(5.dp)
            )
        } else {
            Spacer(modifier = Modifier.width(5.dp))
        }
    }
}
