/*
 * Shows and edits the user's notification settings: a master switch, a card listing each
 * notification with its own switch, and a save button. The screen resolves
 * NotificationSettingViewModel through Koin and hands it to NotificationSettingContent, which
 * reads the model's Orbit state and a separate dialog flow. The two kinds of switch and the save
 * button all call back into the model, and the UI only renders flags the model computes, such as
 * isButtonEnabled and changeAllButtonEnabled. Loading the settings and saving them are each
 * wrapped in a fullscreen handler.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.notificationSetting

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Loading
import app.resources.NotificationSettingStrings
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaBaseDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemSwitch
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.allNotificationsSwitchTitle
import mtauron.composeapp.generated.resources.saveButtonTitle
import mtauron.composeapp.generated.resources.saveNotificationDialogConfirm
import mtauron.composeapp.generated.resources.saveNotificationDialogDismiss
import mtauron.composeapp.generated.resources.saveNotificationDialogMessage
import mtauron.composeapp.generated.resources.saveNotificationDialogTitle

@Parcelize
@Serializable
class NotificationSettingScreen : UniqueScreen(), ScreenAnalytics {
    /**
     * Each read builds a new AnalyticsScreenModel carrying this screen's analytics name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Ustawienia_powiadomień")

    @Composable
    override fun Content() {
        // Resolves the view model through Koin and passes it down, which keeps Content a thin
        // entry point.
        val viewModel = koinViewModel<NotificationSettingViewModel>()

        NotificationSettingContent(viewModel)
    }
}

@Composable
private fun NotificationSettingContent(
    model: NotificationSettingViewModel,
) {
    // Reads the model's Orbit container state; every field used below, such as isButtonEnabled and
    // the two request states, comes from this snapshot and recomposes when it changes.
    val state by model.collectAsState()
    val navigator =
        LocalNavigator.currentOrThrow
    // Set to true by the back handler below, which intercepts back only while
    // state.isButtonEnabled is true; otherwise back goes to normal navigation. It is held with
    // remember, not rememberSaveable, so it resets to false if the composition is recreated.
    var showDialog by
        remember()
        { mutableStateOf(false) }

    // Ask before leaving while there are changes that can still be saved
    BackHandler(state.isButtonEnabled)
    { showDialog = true }

    // Calls model.initialize() inside WelnoliaSingleTimeEffect rather than directly in the body,
    // where it would run again on every recomposition.
    WelnoliaSingleTimeEffect()
    { model.initialize() }

    // The confirm button leaves the screen with navigator.pop() without calling saveData; the
    // dismiss button only hides the dialog and keeps the user on the screen.
    if (showDialog) {
        WelnoliaAlertDialog(null)
        {
            WelnoliaBaseDialog(
                animations = WelnoliaAnimations.SAVE_NOTIFICATION,
                title = stringResource(Res.string.saveNotificationDialogTitle),
                subtitle = stringResource(Res.string.saveNotificationDialogMessage),
                primaryButtonTitle =
                stringResource(Res.string.saveNotificationDialogConfirm)
                    .uppercase(),
                onPrimaryClick =
                {
                    showDialog = false
                    navigator.pop()
                },
                secondaryText =
                stringResource(Res.string.saveNotificationDialogDismiss)
                    .uppercase(),
                onSecondaryClick =
                {
                    showDialog = false
                }
            )
        }
    }

    // Dialogs requested by the model come from a separate dialogState flow, collected with
    // Compose's collectAsState rather than Orbit's; model::removeDialog is passed to the handler
    // as its callback for removing a dialog.
    val dialogState by model.dialogState.collectAsState()
    WelnoliaDialogHandler(dialogState, model::removeDialog)


    WelnoliaScaffold(
        topBar = { WelnoliaAppBar(title = stringResource(NotificationSettingStrings.notificationSettings())) },
        content =
        {
            FullscreenAsyncHandler(
                state =
                state.getNotificationSettingsRequest,
                onReload =
                {
                    model.getNotificationSettings()
                },
                loading =
                { WelnoliaLoading() }
            )
            {
                // Wraps the body in a loading handler that is active only while
                // setNotificationSettingsRequest is Loading, that is, while a save is in progress.
                FullscreenLoadingHandler(
                    isLoading =
                    state.setNotificationSettingsRequest
                    is Loading
                )
                {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(14.dp)
                    )
                    {
                        // The master switch's checked and enabled flags are both computed by the
                        // model, and a toggle sends the new value to
                        // onAllNotificationStateChanged.
                        WelnoliaMenuItemSwitch(
                            title = stringResource(Res.string.allNotificationsSwitchTitle),
                            checked =
                            state.allNotificationEnabledSwitchChecked,
                            enabled =
                            state.changeAllButtonEnabled,
                            onCheckedChange =
                            model::onAllNotificationStateChanged
                        )
                        Spacer(Modifier.height(14.dp))
                        WelnoliaCard()
                        {
                            // Items are keyed by notificationId, so rows keep their identity when
                            // the list changes; two items with the same notificationId would make
                            // the lazy list throw.
                            LazyColumn(
                                modifier = Modifier
                                    .background(
                                        WelnoliaTheme.colors
                                            .colorWhite
                                    ),
                                content =
                                {
                                    itemsIndexed(
                                        items =
                                        state.currentNotificationSettings,
                                        key =
                                        { _, item ->
                                            item.notificationId
                                        })
                                    { index, item ->
                                        if (index != 0)
                                            // Guarded by index != 0, so dividers appear only
                                            // between rows: three items give two dividers.
                                            WelnoliaDivider(Modifier.padding(horizontal = 14.dp))
                                        // Each row sends its toggle to onItemSwitchChange with the
                                        // item's id and new value; elevation is 0.dp here, while
                                        // the master switch above leaves elevation unset.
                                        WelnoliaMenuItemSwitch(
                                            title =
                                            item.name,
                                            checked =
                                            item.isEnabled,
                                            elevation =
                                            0.dp,
                                            onCheckedChange =
                                            { newValue ->
                                                model.onItemSwitchChange(
                                                    item.notificationId,
                                                    newValue
                                                )
                                            }
                                        )
                                    }
                                }
                            )
                        }
                        Spacer(Modifier.height(28.dp))
                        // Equal weights split the row: the spacer takes the left half and the
                        // button the right, so on a row 360 dp wide the button is 180 dp.
                        Row(Modifier)
                        {
                            Spacer(Modifier.weight(1f))
                            // saveData is enabled by the same isButtonEnabled flag that arms the
                            // back-press confirmation.
                            WelnoliaButtonPrimary(
                                modifier =
                                Modifier
                                    .weight(1f)
                                    .height(58.dp),
                                text =
                                stringResource(Res.string.saveButtonTitle),
                                onClick =
                                model::saveData,
                                enabled =
                                state.isButtonEnabled
                            )
                        }
                    }
                }
            }
        }
    )
}
