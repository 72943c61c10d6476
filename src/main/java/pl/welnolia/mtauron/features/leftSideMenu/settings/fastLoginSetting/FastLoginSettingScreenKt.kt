/*
 * Renders the fast-login settings page and connects its controls to FastLoginSettingViewModel. The
 * view model's orbit state decides which controls show as on: a PIN switch and a change-PIN item
 * inside a card, and a biometric switch below them. Turning PIN on leaves the page for the new-PIN
 * screen, and the page picks up the outcome through a navigator result key. Turning PIN off, or
 * toggling biometrics, calls the view model directly. Dialogs come from a separate view-model
 * flow, and initialize is requested through WelnoliaSingleTimeEffect.
 */
@file:JvmName("FastLoginSettingScreenKt")

package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.resources.StringResources4
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.biometric.BiometricStatus
import pl.welnolia.mtauron.core.voyager.getResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemNavigation
import pl.welnolia.mtauron.coreUi.menuItem.WelnoliaMenuItemSwitch
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreen
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.ChangePinScreen
import pl.welnolia.mtauron.settings.local.account.FastLoginType

@Composable
fun FastLoginSettingContent(model: FastLoginSettingViewModel) {
    // The lambdas below read state.value, so each callback sees the state current at the moment of
    // the click.
    val state: State<FastLoginSettingViewModel.EasyLoginSettingsState> = model.collectAsState()
    val navigator  = LocalNavigator.currentOrThrow
    val setNewPinResult by navigator.getResult<Unit>("SET_NEW_PIN_SCREEN_RESULT")
    // Whenever a result is present under this key, the view model updates its PIN state. This runs
    // during composition, so it repeats on each recomposition while the result stays non-null.
    if (setNewPinResult != null) {
        model.setPinStateOnResult()
    }

    WelnoliaSingleTimeEffect {
        model.initialize()
    }
    val dialogState by model.dialogState.collectAsState()
    // Passes removeDialog so the handler can clear the dialog the view model raised.
    WelnoliaDialogHandler(dialogState, model::removeDialog)


    WelnoliaScaffold(topBar = { WelnoliaAppBar(title = stringResource(StringResources4.fastLoginSettingTitle.value)) }) {
        Column (
            modifier = Modifier.padding(14.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            WelnoliaCard() {
                Column {
                    // The switch follows fastLoginType being Pin, so the UI changes only after the
                    // view model's state changes.
                    WelnoliaMenuItemSwitch(
                        title = stringResource(StringResources.biometric_not_supported),
                        checked = state.value.fastLoginType is FastLoginType.Pin,
                        elevation = 0.dp,
                        onCheckedChange = { checked ->
                            if (checked) {
                                // Turning the switch on opens the new-PIN flow rather than
                                // changing state here; the PIN state is updated through the result
                                // check above.
                                navigator.push(SetNewPinScreen.create(SetNewPinNavigationType.ON_SETTINGS_NEW))
                            }
                            else{
                                model.onPinCheckChanged(false)
                            }

                        },
                    )
                    WelnoliaDivider(modifier = Modifier.padding(horizontal = 16.dp))
                    // The item is highlighted only while PIN login is active, but onClick opens
                    // ChangePinScreen in every case.
                    WelnoliaMenuItemNavigation(
                        text = stringResource(StringResources.changePinTitle()),
                        selected = state.value.fastLoginType is FastLoginType.Pin,
                        spacing = 0.dp,
                        onClick = { navigator.push(ChangePinScreen()) },
                        )
                }
            }

            // The biometric switch is hidden only for UNAVAILABLE and shown for every other
            // status.
            if (state.value.biometricStatus != BiometricStatus.UNAVAILABLE) {
                Spacer(Modifier.height(28.dp))
                WelnoliaMenuItemSwitch(
                    title = stringResource(StringResources4.biometric_login),
                    checked = state.value.fastLoginType is FastLoginType.Biometric,
                    onCheckedChange = { checked ->
                        if (state.value.biometricStatus == BiometricStatus.UNSET) {
                            // With biometrics UNSET, a toggle in either direction sends the user
                            // to biometric settings, and the checked value is ignored.
                            model.navigateToBiometricSettings()
                        } else {
                            model.onBiometricCheckChanged(checked)
                        }
                    },
                )
            }
        }
    }

}
