/*
 * Holds three composable lambdas as shared single instances: an app bar with the archive invoices
 * title and no window insets, a nested loading indicator, and an empty-list item that runs in
 * LazyItemScope.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.archival

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.extensions.none
import pl.welnolia.mtauron.composeUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.dashboard.invoices.archival.components.EmptyArchivalListItem

internal object ComposableSingletonsArchivalInvoicesScreenKt {
    @JvmField
    val appBar: @Composable () -> Unit = {
        WelnoliaAppBar(title = stringResource(R.string.archiveInvoicesText), windowInsets = WindowInsets.none)
    }

    @JvmField
    val loading: @Composable () -> Unit = {
        WelnoliaNestedLoading()
    }

    @JvmField
    val emptyListItem: @Composable LazyItemScope.() -> Unit = {
        EmptyArchivalListItem()
    }
}
