/*
 * Keeps the filter screen's app bar as one composable lambda stored on an object, so every caller
 * reuses the same instance.
 */
package pl.welnolia.mtauron.features.dashboard.invoices.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar

object ComposableSingletonsInvoicesFilterScreen {

    // App bar of the invoices filter screen
    internal val filterAppBar: @Composable () -> Unit = {
        WelnoliaAppBar(stringResource(R.string.filterTitle), true)
    }
}
