/*
 * Renders the top row of the filter card: a tap anywhere on it calls openFilters, and hasAnyFilter
 * picks both the text and the icon layout. With no filter, the filter icon comes before the text.
 * With a filter, the icon moves to the end, followed by a vertical divider and a close icon that
 * calls onCloseFilters.
 */
package pl.welnolia.mtauron.composeUi.filter.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaDividerVertical

@Composable
fun FilterResultsHeader(
    hasAnyFilter: Boolean,
    openFilters: () -> Unit,
    onCloseFilters: () -> Unit
) {

    // The whole row is the tap target for opening filters, and indication is null so no ripple or
    // highlight is shown.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = openFilters
            )
            .padding(vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if(!hasAnyFilter) {
            Image(
                painter = painterResource(R.drawable.icon_filters_simple),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(24.dp))
        }
        // Weight 1f lets the text take all the width left after the icons, which pushes the
        // trailing icon group to the row's end.
        Text(
            text = stringResource(if(hasAnyFilter) R.string.filterResultText else R.string.filterInvoicesText),
            modifier = Modifier
                .weight(1f)
        )

        if(hasAnyFilter) {
            Image(
                painter = painterResource(R.drawable.icon_filters_simple),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(14.dp))
            WelnoliaDividerVertical(
                modifier = Modifier.height(21.dp)
            )
            Spacer(modifier = Modifier.width(14.dp))
            // This inner clickable handles taps on the close icon itself, so those run
            // onCloseFilters instead of the row's openFilters, again with no ripple.
            Image(
                painter = painterResource(R.drawable.icon_zamkniecie),
                contentDescription = null,
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onCloseFilters
                )
            )
        }
    }
}
