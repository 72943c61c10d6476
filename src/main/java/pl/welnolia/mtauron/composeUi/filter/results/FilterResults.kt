/*
 * Wraps filter results in a card whose header is always shown. The caller's content, with a
 * divider above it, appears only while hasAnyFilter is true, so with no filter the card shrinks to
 * the header alone.
 */
package pl.welnolia.mtauron.composeUi.filter.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.welnolia.mtauron.composeUi.WelnoliaCard
import pl.welnolia.mtauron.composeUi.WelnoliaDivider

@Composable
fun FilterResults(
    hasAnyFilter: Boolean,
    openFilters: () -> Unit,
    removeFilters: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(
                horizontal = 14.dp
            )
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The header gets the same flag, so its text and icons switch together with the body
            // below; removeFilters becomes its close action.
            FilterResultsHeader(
                hasAnyFilter = hasAnyFilter,
                openFilters = openFilters,
                onCloseFilters = removeFilters
            )
            if(hasAnyFilter) {
                WelnoliaDivider()

                // The caller's items are stacked with 14dp between them, and 14dp above the first
                // item and below the last.
                Column(
                    modifier = Modifier.padding(
                        vertical = 14.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    content()
                }
            }
        }
    }
}
