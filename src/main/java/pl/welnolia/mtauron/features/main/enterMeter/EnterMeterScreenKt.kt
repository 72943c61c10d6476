/*
 * Builds the meter-reading entry screen from an EnterMeterViewModel: it collects the model's
 * state, turns its side effects into navigation, and shows its dialogs. The body is nested in two
 * handlers. The outer one reacts to sendUsageRequest and the inner one to meterDetailsRequest.
 * Only when the details have loaded does it draw a header and a lazy list of reading rows with a
 * send button at the end. The same State object is passed down through every layer, and user
 * actions go back to the model through method references.
 */
package pl.welnolia.mtauron.features.main.enterMeter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.UpNavigationTopAppBar
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.domain.model.meterDetails.MeterDetails
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterViewModel.EnterMeterState
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterHeaderItem
import pl.welnolia.mtauron.features.main.enterMeter.components.EnterMeterItem
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterFailure.EnterMeterFailureScreen
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.EnterMeterSuccessControlScreen
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.EnterMeterSuccessScreen
import app.resources.Strings

const val ENTER_METER_RESULT = "ENTER_METER_RESULT"

@Composable
internal fun EnterMeterContent(model: EnterMeterViewModel) {
    // Kept as a State object and passed down unread, so each child composable reads .value itself
    // where it needs it.
    val state = model.collectAsState()
    val navController = LocalNavigator.currentOrThrow

    // Remembered here, above both loading handlers, so the scroll position is kept while those
    // handlers swap the list for a loader and back.
    val listState = rememberLazyListState()

    // Success results push a new screen on top, so going back returns to this form. A failure
    // replaces this screen, so going back skips it.
    model.collectSideEffect {
        when (it) {
            is EnterMeterViewModel.EnterMeterSideEffect.SuccessResult -> {
                navController.push(EnterMeterSuccessScreen(it.usageReading))
            }

            is EnterMeterViewModel.EnterMeterSideEffect.SuccessResultControl -> {
                // A null message becomes an empty string, so the control screen always receives a
                // non-null text.
                navController.push(EnterMeterSuccessControlScreen(it.usageReading.message ?: ""))
            }

            is EnterMeterViewModel.EnterMeterSideEffect.Failure -> {
                navController.replace(EnterMeterFailureScreen(it.model))
            }
        }
    }

    // dialogState is collected on its own, apart from the Orbit state. Passing removeDialog lets a
    // dismissed dialog be cleared in the model.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = model::removeDialog,
    )

    WelnoliaInnerScaffoldContent(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { UpNavigationTopAppBar(text = stringResource(Strings.enterMeterG20)) },
        content = {
            Column {
                EnterMeterScaffoldContent(
                    state = state,
                    model = model,
                    listState = listState,
                )
            }
        },
    )
}

@Composable
private fun ColumnScope.EnterMeterScaffoldContent(
    state: State<EnterMeterState>,
    model: EnterMeterViewModel,
    listState: LazyListState,
) {
    // The flag is true only while sendUsageRequest is Loading. Any other value of that request
    // reports not loading.
    FullscreenLoadingHandler(
        isLoading = state.value.sendUsageRequest is Loading,
        content = { EnterMeterBodyContent(model, state, listState) },
    )
}

@Composable
private fun EnterMeterBodyContent(
    model: EnterMeterViewModel,
    state: State<EnterMeterState>,
    listState: LazyListState,
) {
    // meterDetailsRequest picks the branch: nested loading, a generic error text, or the details.
    // Reload calls getMeterDetails again. In the success lambda the loaded MeterDetails is the
    // receiver, which is why this is passed on as meterDetails.
    FullscreenAsyncHandler<MeterDetails>(
        state = state.value.meterDetailsRequest,
        onReload = model::getMeterDetails,
        loading = { WelnoliaNestedLoading() },
        error = { Text(text = stringResource(Strings.sthWentWrongG3)) },
        success = { EnterMeterDetailsContent(listState, state, model, this) },
    )
}

@Composable
private fun EnterMeterDetailsContent(
    listState: LazyListState,
    state: State<EnterMeterState>,
    model: EnterMeterViewModel,
    meterDetails: MeterDetails,
) {
    // The header sits at the top. The title is read again on each recomposition, and when
    // customName is null it falls back to the localized default name.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Address and PPE texts are computed once and kept for this composition
        EnterMeterHeaderItem(
            title = meterDetails.customName ?: stringResource(Strings.myMeterG16),
            streetAddress = remember { meterDetails.addressData?.fullStreet ?: "" },
            city = remember { meterDetails.addressData?.fullCity ?: "" },
            ppeNumber = remember { meterDetails.customerIdNumbers?.ppeNumber ?: "" },
        )

        // weight(1f) gives the list the height left under the header. The bottom padding uses
        // FabSpacer.space, while the other sides use 14 dp.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(
                start = 14.dp,
                top = 14.dp,
                end = 14.dp,
                bottom = FabSpacer.space,
            ),
            verticalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            EnterMeterReadingsList(state, meterDetails, model)
        }
    }
}

private fun LazyListScope.EnterMeterReadingsList(
    state: State<EnterMeterState>,
    details: MeterDetails,
    model: EnterMeterViewModel,
) {
    // Null readings count as an empty list, so in that case only the send button is shown.
    val readings = state.value.readings.orEmpty()

    // Rows are keyed by id, so each row keeps its own state when the list changes. Lazy lists
    // reject duplicate keys, so ids must be unique.
    items(
        items = readings,
        key = { it.id },
    ) {
        // A null tariff becomes an empty string. Each row reports typed values back through
        // enterMeterValue.
        EnterMeterItem(it, details.tariff.orEmpty(), model::enterMeterValue)
    }

    // The send button is the last list item, so it scrolls with the readings and is placed after
    // every row.
    item { EnterMeterSendButtonItem(model, state) }
}

@Composable
private fun EnterMeterSendButtonItem(
    model: EnterMeterViewModel,
    state: State<EnterMeterState>,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // enabled is worked out again from the current state on each recomposition, so the button
        // follows changes to the readings. A click calls sendReadings.
        WelnoliaButtonPrimary(
            modifier = Modifier
                .height(48.dp)
                .padding(horizontal = 14.dp),
            text = stringResource(Strings.sendG20),
            onClick = model::sendReadings,
            enabled = state.value.isButtonEnabled(),
        )
    }
}
