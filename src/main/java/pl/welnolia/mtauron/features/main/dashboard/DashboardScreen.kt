/*
 * Dashboard entry screen that fetches DashboardViewModel through Koin and hands it, together with
 * the tab to open first, to DashboardContent.
 */
package pl.welnolia.mtauron.features.main.dashboard

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.main.payment.DashboardInitialTab

@Serializable
@Parcelize
class DashboardScreen(
    private val initial: DashboardInitialTab = DashboardInitialTab.PAYMENTS,
) : UniqueScreen() {
    @Composable
    override fun Content() {
        val viewModel = koinViewModel<DashboardViewModel>()

        // initial only picks the starting tab; when the screen is built without an argument, it is
        // PAYMENTS.
        DashboardContent(
            tab = initial,
            model = viewModel,
        )
    }
}
