/*
 * Wraps filter results in a card whose header is always shown and whose body appears only while
 * expanded is true. The header gets openFilters and removeFilters, and the caller's content goes
 * below a divider in a column with 14dp between children. Expanded is not held here, so the caller
 * must change it when those callbacks fire.
 */
package pl.welnolia.mtauron.coreUi.filter.results

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider

@Composable
fun FilterResults(
    expanded: Boolean,
    openFilters: () -> Unit,
    removeFilters: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    WelnoliaCard {
        Column(
            modifier = Modifier.padding(horizontal = 14.dp).fillMaxWidth(),
        ) {
            FilterResultsHeader(expanded, openFilters, removeFilters)

            // When collapsed, content is not composed at all, so nothing inside it runs.
            if (expanded) {
                WelnoliaDivider()

                Column(
                    verticalArrangement = Arrangement.spacedBy(14.dp),
                    modifier = Modifier.padding(vertical = 14.dp),
                ) {
                    content()
                }
            }
        }
    }
}
