/*
 * Holds the archival screen's app bar, nested loading indicator and empty list item as plain
 * composable functions on nested objects. The app bar takes its title from Strings and passes
 * WindowInsets.none, just as the screen's own bar does. The empty item shows EmptyArchivalListItem
 * without the extra padding used below the filters.
 */
package pl.welnolia.mtauron.features.main.archival

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.resources.Strings
import org.jetbrains.compose.resources.stringResource
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.main.archival.components.EmptyArchivalListItem

internal object ComposableSingletons {

    object ArchivalInvoicesScreenKt {

        @Composable
        fun appBarContent() {
            WelnoliaAppBar(
                stringResource(Strings.archivalInvoicesTitle.value),
                windowInsets = WindowInsets.none
            )
        }

        @Composable
        fun nestedLoadingContent() {
            WelnoliaNestedLoading()
        }

        @Composable
        fun emptyListItemContent(itemScope: LazyItemScope) {
            EmptyArchivalListItem()
        }
    }
}
