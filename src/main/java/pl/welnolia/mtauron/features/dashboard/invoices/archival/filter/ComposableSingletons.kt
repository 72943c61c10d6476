package pl.welnolia.mtauron.features.dashboard.invoices.archival.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar

// App bar titled with the filter screen's title.
internal val archivalInvoiceFilterTopBar: @Composable () -> Unit = {
    WelnoliaAppBar(stringResource(R.string.filterTitle))
}
