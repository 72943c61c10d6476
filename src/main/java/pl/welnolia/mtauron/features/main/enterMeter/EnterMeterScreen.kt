/*
 * Defines the meter-reading entry screen: create builds its parameters from a Meter, and Content
 * hands them to a Koin-provided view model shown by EnterMeterContent.
 */
package pl.welnolia.mtauron.features.main.enterMeter

import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.meterDetails.Meter

@Parcelize
@Serializable
class EnterMeterScreen private constructor(private val parameters: EnterMeterParameters) : UniqueScreen(), ScreenAnalytics {
    @Composable
    override fun Content() {
        // The parameters reach the view model's constructor through Koin, so each screen's view
        // model gets that screen's flag and identifiers.
        val viewModel = koinViewModel<EnterMeterViewModel> { parametersOf(parameters) }
        EnterMeterContent(viewModel)
    }

    companion object {
        /**
         * Throws IllegalArgumentException if the meter has no customer identifiers; the private
         * constructor leaves this as the only way to build the screen.
         */
        fun create(meter: Meter) = EnterMeterScreen(
            EnterMeterParameters(
                // An unknown flag is treated as reading disabled
                isMeterReadDisabled = meter.isMeterReadDisabled ?: true,
                customerIdNumbers = requireNotNull(meter.customerIdNumbers),
            ),
        )
    }

    /**
     * Builds a new model on each read, carrying only the fixed analytics screen name.
     */
    override val viewModel: AnalyticsScreenModel get() = AnalyticsScreenModel("Podaj_odczyt_licznika")
}
