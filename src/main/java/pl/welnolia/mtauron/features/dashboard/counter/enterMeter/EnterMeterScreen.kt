package pl.welnolia.mtauron.features.dashboard.counter.enterMeter

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.meterDetails.Meter

@Parcelize
class EnterMeterScreen private constructor(
  private val parameters: EnterMeterParameters
) : UniqueScreen(), ScreenAnalytics {

  @Composable
  override fun Content() {
    // parametersOf passes the parameters to the Koin definition of the view model.
    val viewModel = koinViewModel<EnterMeterViewModel> { parametersOf(parameters) }
    EnterMeterContent(viewModel)
  }

  override fun getViewModel(): AnalyticsViewModel {
    return AnalyticsViewModel(R.string.analyticsCounterSetReadingView)
  }

  companion object {
    /**
     * A null isMeterReadDisabled counts as disabled. A null customerIdNumbers throws
     * IllegalArgumentException here, before any screen is built.
     */
    fun create(
      meter: Meter
    ) = EnterMeterScreen(
      EnterMeterParameters(
        isMeterReadDisabled = meter.isMeterReadDisabled ?: true,
        requireNotNull(meter.customerIdNumbers)
      )
    )
  }
}
