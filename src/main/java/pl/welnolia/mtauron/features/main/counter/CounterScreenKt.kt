/*
 * Renders the meters tab. It reads the view model's orbit state and lists meters from
 * state.metersRequest through FullscreenAsyncHandler, which shows WelnoliaNestedLoading while
 * loading and retries with getCounters. Tapping a meter logs an event and pushes EnterMeterScreen.
 * When that screen posts a result under "ENTER_METER_RESULT", the list is fetched again with
 * getCounters(true). A separate dialogState flow drives the notifications dialog.
 */
package pl.welnolia.mtauron.features.main.counter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import app.resources.StringResources3
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.voyager.getMainNavigatorFromDashboard
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaInnerScaffoldContent
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.none
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaNestedLoading
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.fab.FabSpacer
import pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting.NotificationSettingScreen
import pl.welnolia.mtauron.features.main.counter.components.CounterItem
import pl.welnolia.mtauron.features.main.counter.components.CounterNotificationsDialog
import pl.welnolia.mtauron.features.main.counter.components.EmptyCounterItem
import pl.welnolia.mtauron.features.main.enterMeter.EnterMeterScreen

/**
 * Licznik (liczniki energii elektrycznej)
 */
@Composable
internal fun CounterContent(model: CounterViewModel) {
    // The orbit container state is collected here, so every state reduction recomposes this
    // content.
    val state by model.collectAsState()
    // currentOrThrow throws if no Voyager navigator is provided above this composable.
    val navigator = LocalNavigator.currentOrThrow
    val lazyListState = rememberLazyListState()

    val firebaseProvider = LocalFirebaseProvider.current

    // initialize is wrapped in WelnoliaSingleTimeEffect, while getCounters is also called again
    // below whenever a new enter-meter result arrives.
    WelnoliaSingleTimeEffect { model.initialize() }

    // Reload the meters once the enter-meter screen has returned a result
    val enterMeterResult = navigator.getResult<Unit>("ENTER_METER_RESULT").value
    LaunchedEffect(enterMeterResult) {
        // Runs when the returned result changes, not on every recomposition.
        if (enterMeterResult != null) {
            model.getCounters(true)
        }
    }

    // Dialogs come from their own flow rather than the orbit state, so a dialog can show whatever
    // the state of metersRequest.
    val dialog by model.dialogState.collectAsState()

    // Only a CounterNotificationsDialog gets content here, and both of its dismiss paths go
    // through removeDialog.
    WelnoliaDialogHandler(dialog, model::removeDialog) { defaultDialog ->
        if (defaultDialog is CounterNotificationsDialog) {
            WelnoliaAlertDialog(model::removeDialog) {
                CounterNotificationsDialog(
                    {
                        // Settings are pushed on the main navigator taken from the dashboard, not
                        // on the tab navigator in scope, which is used for meter entry.
                        navigator.getMainNavigatorFromDashboard().push(NotificationSettingScreen())
                    },
                    model::removeDialog
                )
            }
        }
    }

    WelnoliaInnerScaffoldContent(topBar = { CounterTopBar() }) {
        Box(Modifier.fillMaxSize()) {
            FullscreenAsyncHandler(state.metersRequest, model::getCounters, { WelnoliaNestedLoading() }) {
                // The receiver of the success block is the loaded meter list.
                val listOfMeters = this
                if (listOfMeters.isEmpty()) {
                    EmptyCounterItem()
                } else {
                    // The bottom padding uses FabSpacer.space instead of 14.dp, so the last card
                    // can scroll up past the space that name reserves.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        state = lazyListState,
                        contentPadding = PaddingValues(
                            start = 14.dp,
                            top = 14.dp,
                            end = 14.dp,
                            bottom = FabSpacer.space
                        ),
                        verticalArrangement = Arrangement.spacedBy(14.dp),
                    ) {
                        // Items are keyed by meter id, so ids must be unique, because a LazyColumn
                        // throws on duplicate keys. The second CounterItem argument is true only
                        // when the list holds exactly one meter.
                        items(listOfMeters, key = { it.id }) { meter ->
                            CounterItem(meter, listOfMeters.size == 1) {
                                firebaseProvider.logEvent("Podaj_odczyt")
                                // The result that EnterMeterScreen posts back is what triggers the
                                // reload in the LaunchedEffect above.
                                navigator.push(EnterMeterScreen.create(meter))
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The meters tab's title bar. The dashboard around it already pads for the status bar, so it adds
 * no insets of its own.
 */
@Composable
private fun CounterTopBar() {
    // The title is resolved from StringResources3.counterTitle through Compose resources, so it
    // follows the current locale.
    WelnoliaAppBar(stringResource(StringResources3.counterTitle.value), windowInsets = WindowInsets.none)
}
