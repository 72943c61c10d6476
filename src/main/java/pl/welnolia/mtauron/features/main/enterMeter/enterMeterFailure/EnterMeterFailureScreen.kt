/*
 * Voyager screen that hands its optional failure model to EnterMeterFailureContent for drawing and
 * reports a fixed analytics screen name; it is serializable and parcelable so it can be saved and
 * restored together with its model.
 */
package pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen

@Serializable
@Parcelize
class EnterMeterFailureScreen(
    private val enterMeterFailureModel: EnterMeterFailureModel?
) : UniqueScreen(), ScreenAnalytics, Parcelable {
    @Composable
    override fun Content() {
        EnterMeterFailureContent(enterMeterFailureModel)
    }

    /**
     * A new AnalyticsScreenModel is built on each read of this property, always with the same
     * name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Nieudane_podanie_odczytu_licznika")
}
