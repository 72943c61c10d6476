/*
 * Shows the success screen for a control meter reading and carries the message to display.
 * @Parcelize lets the Voyager screen, message included, be saved and restored. Analytics are
 * reported under the control-reading success view.
 */
package pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
class EnterMeterSuccessControlScreen(private val message: String) :
    UniqueScreen(),
    ScreenAnalytics {

    /**
     * Because this is a getter, each read builds a new AnalyticsViewModel rather than reusing one
     * instance.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsSuccessControlCounterReadingView)

    @Composable
    override fun Content() {
        EnterMeterSuccessControlContent(message)
    }
}
