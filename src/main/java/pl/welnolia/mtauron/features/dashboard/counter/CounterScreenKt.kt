/*
 * Shows the dashboard's meter list from a CounterViewModel, whose screen state and dialog state
 * are each collected as Compose state. The view model is initialized once on first composition.
 * After that, a value returned under "ENTER_METER_RESULT" forces a reload. The meter request is
 * drawn through FullscreenAsyncHandler: an empty list shows a placeholder, and a non-empty one
 * shows a padded lazy column of items. Tapping an item logs an analytics event and pushes the
 * reading entry screen. The notifications dialog can open notification settings on the main
 * navigator.
 */
package pl.welnolia.mtauron.features.dashboard.counter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.dashboard.counter.components.CounterItem
import pl.welnolia.mtauron.features.dashboard.counter.components.CounterNotificationsDialog
import pl.welnolia.mtauron.features.dashboard.counter.components.EmptyCounterItem
import pl.welnolia.mtauron.features.dashboard.counter.enterMeter.EnterMeterScreen
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreen

/**
 * Needs a LocalNavigator in composition, since currentOrThrow fails without one, and a
 * LocalServiceProvider for analytics logging.
 */
@Composable
internal fun CounterContent(viewModel: CounterViewModel) {

    // Orbit's collectAsState turns the container state into Compose state, so any change to
    // metersRequest recomposes the list below.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val localScrollState = rememberLazyListState()
    val localServiceProvider = LocalServiceProvider.current

    // WelnoliaSingleTimeEffect wraps initialize so that recomposition does not repeat the call.
    WelnoliaSingleTimeEffect { viewModel.initialize() }

    // The result is read from the navigator under this exact key, so the entry screen must use the
    // same string when it returns.
    val screenResult = getResult<Unit>(navigator, "ENTER_METER_RESULT")

    // A result from the meter reading screen means the list must be reloaded
    if (screenResult.value != null) { viewModel.getCounters(true) }


    // Dialogs are held in their own flow, apart from the list state, and value is the dialog to
    // show now.
    with(viewModel.dialogState.collectAsState()) {
        // Only CounterNotificationsDialog is drawn, and any other dialog value renders nothing.
        // Dismissing always goes through removeDialog.
        WelnoliaDialogHandler(value, viewModel::removeDialog){ dialog ->
            when (dialog) {
                is CounterNotificationsDialog -> {
                    // The settings screen is pushed on the navigator from
                    // getMainNavigatorFromDashboard, not on the local one, so it opens outside the
                    // dashboard.
                    WelnoliaAlertDialog(viewModel::removeDialog) {
                        CounterNotificationsDialog(
                            onSettings = {
                                navigator.getMainNavigatorFromDashboard().push(
                                    NotificationSettingScreen()
                                )
                            },
                            onDismiss = viewModel::removeDialog
                        )
                    }
                }

                else -> {}
            }
        }

    }

    WelnoliaInnerScaffoldContent(
        topBar = {
            Text(text = stringResource(R.string.counterTitle))
        }) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The request, the getCounters reference and the progress indicator go to the handler,
            // and the last lambda gets the loaded list.
            FullscreenAsyncHandler(
                state.metersRequest,
                viewModel::getCounters,
                { CircularProgressIndicator() }
            ) { listOfMeters ->
                if (listOfMeters.isEmpty()) {
                    EmptyCounterItem()
                } else {
                    // The bottom padding is FabSpacer.space instead of the 14 dp used on the other
                    // sides.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = localScrollState,
                        contentPadding = PaddingValues(
                            top = 14.dp,
                            end = 14.dp,
                            start = 14.dp,
                            bottom = FabSpacer.space
                        ),
                        verticalArrangement = Arrangement.spacedBy(14.dp)
                    ) {
                        // Keying by meter id ties each item's composition to its meter, not its
                        // position, across reloads.
                        items(listOfMeters, key = { it.id }) {
                            // The flag is true only when exactly one meter is listed, so a list of
                            // 2 passes false.
                            CounterItem(it, listOfMeters.size == 1) {
                                localServiceProvider.logEvent(R.string.analyticsSetReadingAction)
                                navigator.push(EnterMeterScreen.create(it))
                            }
                        }
                    }
                }
            }
        }
    }
}
