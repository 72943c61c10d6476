/*
 * A Voyager screen that shows the meter-reading failure content for an optional model and reports
 * an analytics view under a fixed string resource.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class EnterMeterFailureScreen(
    private val enterMeterFailureModel: EnterMeterFailureModel?
) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        EnterMeterFailureContent(enterMeterFailureModel = enterMeterFailureModel)
    }

    /**
     * The getter builds a new AnalyticsViewModel on every read instead of caching one.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsFailureCounterSetReadingView)
}
