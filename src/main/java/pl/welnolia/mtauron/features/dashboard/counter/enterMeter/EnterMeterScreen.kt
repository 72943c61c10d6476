/*
 * Defines the screen where the user enters meter readings and sends them. The Voyager screen
 * resolves an EnterMeterViewModel from Koin with its parcelled parameters and hands it to
 * EnterMeterContent, which renders the view model's Orbit state. Meter details load through
 * FullscreenAsyncHandler with a retry, and the loading handler is told it is sending while the
 * send request is Loading. Each reading row passes typed values back to enterMeterValue, and the
 * button calls sendReadings. The view model's side effects then drive navigation to the success,
 * control-success or failure screens, while its dialog state is shown separately and cleared
 * through removeDialog.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.CollectSideEffect
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.components.EnterMeterHeaderItem
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.components.EnterMeterItem
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterFailure.EnterMeterFailureScreen
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess.EnterMeterSuccessControlScreen
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.enterMeterSuccess.EnterMeterSuccessScreen
import pl.welnolia.mtauron.features.fab.FabSpacer

/**
 * The constructor is private, so instances come only from create, which builds the parameters from
 * a Meter.
 */
@Parcelize
class EnterMeterScreen private constructor(
  private val parameters: EnterMeterParameters
) : UniqueScreen(), ScreenAnalytics {

  @Composable
  override fun Content() {
    // parametersOf hands the parcelled parameters to the view model's Koin definition, so the view
    // model receives the meter flags and customer id numbers.
    val viewModel = koinViewModel<EnterMeterViewModel> { parametersOf(parameters) }
    EnterMeterContent(viewModel)
  }

  /**
   * Reports this screen to analytics under the counter-set-reading string resource.
   */
  override fun getViewModel(): AnalyticsViewModel {
    return AnalyticsViewModel(R.string.analyticsCounterSetReadingView)
  }

  companion object {
    /**
     * A null isMeterReadDisabled is treated as disabled (true). A null customerIdNumbers makes
     * requireNotNull throw IllegalArgumentException, so callers must pass a meter that carries its
     * customer id numbers.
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

const val ENTER_METER_RESULT = "ENTER_METER_RESULT"

@Composable
private fun EnterMeterContent(viewModel: EnterMeterViewModel) {
    // Collects the Orbit container state, so the content recomposes on every state change.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val scrollState = rememberLazyListState()

    viewModel.CollectSideEffect {
        // Both success results push on top of this screen, so going back returns here. Failure
        // uses replace, so the entry screen leaves the stack and back skips it. The control
        // variant passes only the reading's message, which is empty when null.
        when (it) {
            is EnterMeterViewModel.EnterMeterSideEffect.SuccessResult -> navigator.push(
                EnterMeterSuccessScreen(
                    it.usageReading
                )
            )
            is EnterMeterViewModel.EnterMeterSideEffect.SuccessResultControl -> navigator.push(
                EnterMeterSuccessControlScreen(
                    it.usageReading.message.orEmpty()
                )
            )
            is EnterMeterViewModel.EnterMeterSideEffect.Failure -> navigator.replace(
                EnterMeterFailureScreen(
                    it.model
                )
            )
        }
    }

    // Shows whatever dialog the view model's dialogState flow currently holds. Dismissing it calls
    // removeDialog so the view model clears it.
    WelnoliaDialogHandler(viewModel.dialogState.collectAsState().value) { viewModel.removeDialog() }

    WelnoliaInnerScaffoldContent(
        modifier = Modifier.clearFocusOnClick(),
        {}
    ) {
        // sending is true only while sendUsageRequest is Loading, so the loading handling covers
        // the form only during submission.
        FullscreenLoadingHandler(sending = state.sendUsageRequest is Loading) {
            // The content lambda runs only when meterDetailsRequest yields details. retry re-runs
            // getMeterDetails, and a no-content result renders nothing.
            FullscreenAsyncHandler(
                state = state.meterDetailsRequest,
                retry = viewModel::getMeterDetails,
                noContent = {}
            ) { meterDetails ->
                Column(modifier = Modifier.fillMaxSize()) {
                    with(meterDetails) {
                        // Falls back to a generic contract title when the meter has no customName.
                        val title = customName ?: stringResource(R.string.ContractTitleText)
                        // remember without keys computes these strings once when this block first
                        // composes, and recompositions reuse them. A missing address or record
                        // number becomes an empty string.
                        val address = remember { addressData?.fullStreet.orEmpty() }
                        val city = remember { addressData?.fullCity.orEmpty() }
                        val recordNumber = remember { customerIdNumbers?.fullRecordNumber.orEmpty() }

                        EnterMeterHeaderItem(title, address, city, recordNumber)

                        // weight(1f) lets the list take the height left under the header. The
                        // bottom padding of FabSpacer.space keeps the last items clear of the
                        // floating button.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            state = scrollState,
                            contentPadding = PaddingValues(
                                start = 14.dp,
                                top = 14.dp,
                                end = 14.dp,
                                bottom = FabSpacer.space
                            ),
                            verticalArrangement = Arrangement.spacedBy(14.dp)
                        ) {
                            // Rows are keyed by reading id so each row keeps its identity when the
                            // list changes. A null readings list renders no rows, leaving only the
                            // button.
                            items(items = state.readings.orEmpty(), key = { it.id }) { reading ->
                                EnterMeterItem(
                                    item = reading,
                                    tariff = tariff.orEmpty(),
                                    enterMeterValue = viewModel::enterMeterValue
                                )
                            }
                            // The send button is the last list item, so it scrolls with the
                            // readings instead of staying fixed.
                            item {
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 10.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Whether the button is enabled comes entirely from
                                    // state.isButtonEnabled. Nothing here checks the entered
                                    // values before sendReadings is called.
                                    WelnoliaButtonPrimary(
                                        modifier = Modifier
                                            .height(48.dp)
                                            .padding(horizontal = 14.dp),
                                        text = stringResource(R.string.sendCounterReadingButtonText),
                                        onClick = viewModel::sendReadings,
                                        isEnabled = state.isButtonEnabled
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
