package pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse

/**
 * usageReading is saved with the screen, so its type must also be serializable and parcelable.
 */
@Parcelize
@Serializable
class EnterMeterSuccessScreen(
    private val usageReading: UsageReadingUpdateResponse,
) : UniqueScreen(), ScreenAnalytics {

    /**
     * A separate analytics name from the control-reading screen tells the two success paths apart.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Sukces_podania_rozliczeniowego_odczytu_licznika")

    @Composable
    override fun Content() {
        EnterMeterSuccessContent(response = usageReading)
    }
}
