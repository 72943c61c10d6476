/*
 * Dashboard tab hosting a nested navigator rooted at InvoicesScreen, so screens opened from the
 * invoice list stay on this tab's own stack.
 */
package pl.welnolia.mtauron.features.main.dashboard

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.voyager.WelnoliaNavigator
import pl.welnolia.mtauron.core.voyager.WelnoliaSlideTransition
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.coreUi.LogScreen
import pl.welnolia.mtauron.features.main.invoices.InvoicesScreen

@Serializable
@Parcelize
internal class InvoiceTab : UniqueScreen() {
    @Composable
    override fun Content() {
        // The lambda gets that navigator; its top screen is logged before the stack is rendered
        // through a slide transition.
        WelnoliaNavigator(
            screen = InvoicesScreen(),
            content = {
                it.lastItem.LogScreen()
                WelnoliaSlideTransition(navigator = it)
            },
        )
    }
}
