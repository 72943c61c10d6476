package pl.welnolia.mtauron.features.dashboard.payment

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.androidx.compose.getViewModel
import pl.welnolia.mtauron.AppResources
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class PaymentScreen : UniqueScreen(), ScreenAnalytics {
    /**
     * A new AnalyticsViewModel is built on every read, tagged with the main-view analytics string.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(AppResources.string.analyticsMainView)

    @Composable
    override fun Content() {
        // PaymentViewModel is resolved through Koin when the content is composed.
        val viewModel = getViewModel<PaymentViewModel>()
        PaymentContent(viewModel)
    }
}
