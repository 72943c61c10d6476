/*
 * Tab for invoices with its own nested navigator rooted at InvoicesScreen, where screen changes
 * inside the tab use a slide transition.
 */
package pl.welnolia.mtauron.features.dashboard

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.composeUi.LogScreen
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.invoices.InvoicesScreen

/**
 * Parcelize generates the parcel code; with no constructor properties, no field values are
 * written.
 */
@Parcelize
internal class InvoiceTab : UniqueScreen() {

    @Composable
    override fun Content() {
        // A new InvoicesScreen instance is passed as the root each time this composes.
        WelnoliaNavigator(InvoicesScreen()) { navigator ->
            navigator.c().LogScreen()
            WelnoliaSlideTransition(navigator)
        }
    }
}
