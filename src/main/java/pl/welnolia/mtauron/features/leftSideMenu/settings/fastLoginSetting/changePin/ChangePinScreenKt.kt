/*
 * Renders the PIN-change settings screen from the state of ChangePinViewModel and sends user input
 * back to that model. The model's state flows through collectAsState into the email text, PIN and
 * password fields, the error text and the enabled flag of the primary button. Edits go back
 * through onPinTextChanged and onPasswordChanged, and checkPassword is triggered by the button or
 * the keyboard Go key. The model's NavigateToSetNewPin side effect moves on to SetNewPinScreen.
 * Dialogs arrive through a separate dialogState flow, and the account-blocked dialog resets the
 * back stack toward password recovery.
 */
package pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaMultipleStylesText
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSimpleAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPassword
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPin
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.forgotPassword.ForgotPasswordScreen
import pl.welnolia.mtauron.features.common.setNewPin.SetNewPinScreen
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType
import pl.welnolia.mtauron.features.intro.landing.LandingScreen
import pl.welnolia.mtauron.features.intro.login.LoginScreen
import pl.welnolia.mtauron.features.leftSideMenu.settings.fastLoginSetting.changePin.components.AccountBlockedDialog
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.change_pin
import mtauron.composeapp.generated.resources.change_pin_button
import mtauron.composeapp.generated.resources.dont_remember_password
import mtauron.composeapp.generated.resources.password_divider_label
import mtauron.composeapp.generated.resources.pin_input_label
import mtauron.composeapp.generated.resources.set_new_pin_info

/**
 * The view model comes in as a parameter, and this function keeps no local state. It only reads
 * the model's state and forwards events to it.
 */
@Composable
internal fun ChangePinContent(model: ChangePinViewModel) {
    // Each new state the model emits recomposes the fields below, so the enabled flags and error
    // text follow the model with no copies held here.
    val state by model.collectAsState()
    // currentOrThrow fails when no Voyager navigator is provided above this composable, so this
    // content must be shown inside a Navigator.
    val navigator = LocalNavigator.currentOrThrow
    val keyboardController = LocalSoftwareKeyboardController.current
    // Calling initialize directly in the composable body would repeat it on every recomposition,
    // so it goes through WelnoliaSingleTimeEffect.
    WelnoliaSingleTimeEffect {
        model.initialize()
    }
    model.collectSideEffect { sideEffect ->
        when (sideEffect) {
            // replace swaps this screen out instead of pushing, so going back from SetNewPinScreen
            // does not return to the password check.
            ChangePinViewModel.ChangePinSideEffect.NavigateToSetNewPin -> navigator.replace(SetNewPinScreen.create(SetNewPinNavigationType.ON_SETTINGS_CHANGE))
        }
    }
    // Dialogs come from a separate queue, not from the screen state. WelnoliaDialogHandler calls
    // removeDialog to drop each entry from that queue.
    val dialog by model.dialogState.collectAsState()
    WelnoliaDialogHandler(
        dialogState = dialog,
        removeDialog = model::removeDialog,
    ) { dialog ->
        when (dialog) {
            is AccountBlockedDialog -> {
                WelnoliaAlertDialog(null) {
                    // replaceAll drops the whole current stack, including settings. Backing out of
                    // password recovery therefore leads to LoginScreen and then LandingScreen, not
                    // back to this screen.
                    AccountBlockedDialog {
                        // The account-blocked action passes three screens in this order and opens
                        // ForgotPasswordScreen with goBackToLoginIfSuccess = true. The "don't remember
                        // password" button below passes false instead.
                        navigator.replaceAll(listOf<UniqueScreen>(LandingScreen(), LoginScreen(), ForgotPasswordScreen(goBackToLoginIfSuccess = true)))
                    }
                }
            }

            else -> Unit
        }
    }
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { WelnoliaSimpleAppBar(title = stringResource(Res.string.change_pin)) }
    ) {
        // verticalScroll comes after padding, so the 32 by 24 dp inset stays fixed and only the
        // content inside it scrolls.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = WelnoliaTheme.colors.colorWhite)
                .padding(horizontal = 32.dp, vertical = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                text = stringResource(Res.string.change_pin),
                style = WelnoliaTheme.typography.bold18()
            )
            Spacer(modifier = Modifier.height(10.dp))
            WelnoliaDivider()
            Spacer(modifier = Modifier.height(16.dp))

            // state.email is passed both into the format string and as partText, so the bold span
            // matches the email wherever the translated text places it.
            WelnoliaMultipleStylesText(
                wholeText = stringResource(Res.string.set_new_pin_info, state.email),
                partText = state.email,
                wholeTextStyle = WelnoliaTheme.typography.regular18(),
                partTextStyle = WelnoliaTheme.typography.bold18(),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // The field's value and status come whole from the model's state. Each keystroke goes
            // to onPinTextChanged and appears only once the model emits new state.
            WelnoliaInputPin(
                inputFieldState = state.pinInputFieldState,
                onValueChange = model::onPinTextChanged,
                label = stringResource(Res.string.pin_input_label),
            )
            Spacer(modifier = Modifier.height(24.dp))

            WelnoliaDivider(stringResource(Res.string.password_divider_label))
            Spacer(modifier = Modifier.height(8.dp))
            // ImeAction.Go pairs with the onGo handler below, so the keyboard's action key submits
            // the form the same way the primary button does.
            WelnoliaInputFieldPassword(
                inputFieldState = state.passwordInputFieldState,
                onChange = model::onPasswordChanged,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
                keyboardActions = KeyboardActions(
                    onGo = {
                        keyboardController?.hide()
                        if (state.isButtonEnabled) {
                            model.checkPassword()
                        }
                    }
                ),
            )
            Spacer(modifier = Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // When there is no error, an empty string keeps this weighted Text in the row. The
                // button then holds half the width and does not shift when an error appears.
                Text(
                    text = state.separatePasswordErrorMessage?.getValue() ?: "",
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    color = WelnoliaTheme.colors.primary,
                    textAlign = TextAlign.Start,
                    style = WelnoliaTheme.typography.semiBold12(),
                )
                // Unlike onGo, this onClick calls checkPassword with no check of its own. Only
                // enabled = state.isButtonEnabled blocks clicks.
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .weight(1f)
                        .height(58.dp),
                    text = stringResource(Res.string.change_pin_button),
                    onClick = {
                        keyboardController?.hide()
                        model.checkPassword()
                    },
                    enabled = state.isButtonEnabled,
                )
            }
            Spacer(modifier = Modifier.height(24.dp))
            // push keeps this screen on the stack beneath recovery, so backing out returns here.
            // The blocked-account path instead resets the stack.
            WelnoliaButtonSecondary(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp),
                text = stringResource(Res.string.dont_remember_password),
                onClick = {
                    navigator.push(ForgotPasswordScreen(goBackToLoginIfSuccess = false))
                },
            )
        }
    }
}
