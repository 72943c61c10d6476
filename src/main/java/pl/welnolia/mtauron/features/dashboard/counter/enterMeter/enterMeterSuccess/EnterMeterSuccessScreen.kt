/*
 * Shows the success screen for a mandatory meter reading. It passes the UsageReadingUpdateResponse
 * to EnterMeterSuccessContent and reports analytics under the mandatory-reading view. @Parcelize
 * requires that response to be parcelable so the screen can be saved and restored.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse

@Parcelize
class EnterMeterSuccessScreen(private val usageReading: UsageReadingUpdateResponse) :
    UniqueScreen(),
    ScreenAnalytics {

    /**
     * This getter builds a new AnalyticsViewModel on every read.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsSuccessMandatoryCounterReadingView)

    @Composable
    override fun Content() {
        EnterMeterSuccessContent(usageReading)
    }
}
