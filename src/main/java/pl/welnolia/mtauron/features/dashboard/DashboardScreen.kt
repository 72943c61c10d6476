/*
 * Dashboard entry screen that gets its view model from Koin and hands it to DashboardContent
 * together with the tab to open first.
 */
package pl.welnolia.mtauron.features.dashboard

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.androidx.compose.koinViewModel

import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.dashboard.payment.DashboardInitialTab

@Parcelize
class DashboardScreen(private val initial: DashboardInitialTab = DashboardInitialTab.PAYMENTS) : UniqueScreen() {

    @Composable
    override fun Content() {
        // Reused for the current view model store owner, so recomposition does not create a new
        // model.
        val model: DashboardViewModel = koinViewModel()
        DashboardContent(initial, model)
    }
}
