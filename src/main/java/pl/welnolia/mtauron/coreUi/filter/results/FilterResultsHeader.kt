/*
 * Draws the header row of the filter card; tapping anywhere on it calls openFilters, with no press
 * effect. Collapsed, a filter icon comes before the collapsed title. Expanded, the expanded title
 * is followed by the filter icon, a vertical divider and a close icon that calls onCloseFilters.
 */
package pl.welnolia.mtauron.coreUi.filter.results

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.ui.unit.dp

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import app.resources.DrawableResources
import app.resources.IconRegistry
import app.resources.StringResources4

import pl.welnolia.mtauron.coreUi.WelnoliaDividerVertical

@Composable
fun FilterResultsHeader(
    expanded: Boolean,
    openFilters: () -> Unit,
    onCloseFilters: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier =
            Modifier
                .clickable(onClick = openFilters, indication = null, interactionSource = remember { MutableInteractionSource() })
                .padding(vertical = 18.dp),
    ) {
        // Collapsed, the filter icon leads the row, and the 24dp spacer keeps it off the title.
        if (!expanded) {
            Image(
                painter = painterResource(IconRegistry.filterIcon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(24.dp))
        }

        // weight(1f) lets the title take all width the icons leave, which pushes the trailing
        // icons to the end of the row.
        Text(
            text = stringResource(if (expanded) StringResources4.filtersExpanded else StringResources4.filtersCollapsed),
            modifier = Modifier.weight(1f),
        )

        if (expanded) {
            Image(
                painter = painterResource(IconRegistry.filterIcon),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(14.dp))
            WelnoliaDividerVertical(modifier = Modifier.height(21.dp))
            Spacer(modifier = Modifier.width(14.dp))

            // The inner clickable takes the tap, so tapping the close icon calls onCloseFilters
            // instead of the row's openFilters, also with no press effect.
            Image(
                painter = painterResource(DrawableResources.closeIcon),
                contentDescription = null,
                modifier =
                    Modifier.clickable(
                        onClick = onCloseFilters,
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                    ),
            )
        }
    }
}
