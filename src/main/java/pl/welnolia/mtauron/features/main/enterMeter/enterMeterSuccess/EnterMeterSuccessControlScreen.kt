/*
 * Wraps a single message string into a navigable screen that renders it through
 * EnterMeterSuccessControlContent and reports a fixed analytics screen name.
 */
package pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Parcelize
@Serializable
class EnterMeterSuccessControlScreen(
    private val message:String,
) : UniqueScreen(), ScreenAnalytics {

    /**
     * This is a getter, so every read builds a new AnalyticsScreenModel with the same name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Sukces_podania_kontrolnego_odczytu_licznika")

    @Composable
    override fun Content() {
        EnterMeterSuccessControlContent(message)
    }

}
