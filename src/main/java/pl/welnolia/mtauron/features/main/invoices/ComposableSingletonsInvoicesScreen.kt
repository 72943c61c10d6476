package pl.welnolia.mtauron.features.main.invoices

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.main.invoices.components.NoFilteredInvoices
import pl.welnolia.mtauron.features.main.invoices.components.NoInvoicesToPayItem

// Item content shown when there are no invoices left to pay
internal val invoicesToPayItemContent: @Composable LazyItemScope.() -> Unit = {
    NoInvoicesToPayItem()
}

// Item content shown when the active filters match no invoices
internal val noFilteredInvoicesItemContent: @Composable LazyItemScope.() -> Unit = {
    NoFilteredInvoices()
}

/**
 * Kept in a top-level val so the same lambda instance is reused on every recomposition instead of
 * being rebuilt each time.
 */
internal val welnoliaNestedLoadingContent: @Composable () -> Unit = {
    WelnoliaNestedLoading()
}
