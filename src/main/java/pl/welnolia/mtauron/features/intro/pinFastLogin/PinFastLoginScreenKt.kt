/*
 * Renders the PIN fast-login screen from a view model and routes user input and results back and
 * forth. The view model's state drives the PIN field and a full-screen loading overlay, and its
 * dialog state can show a blocked-PIN dialog. One-shot side effects replace the whole navigation
 * stack with either the agreements screen or the dashboard. Every PIN edit goes through
 * onPinValueChange, which may hide the keyboard before passing the value to the view model.
 */
package pl.welnolia.mtauron.features.intro.pinFastLogin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPin
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreen
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.pinFastLogin.components.PinBlockedDialog
import pl.welnolia.mtauron.features.main.dashboard.DashboardScreen
import app.resources.DrawableResources
import app.resources.StringResources
import app.resources.StringResources3

@Composable
internal fun PinFastLoginContent(model: PinFastLoginViewModel) {
    // The state is read through .value inside composition, so any state change recomposes the
    // input field and the loading overlay.
    val pinState = model.collectAsState()
    // This throws if no Voyager navigator is provided higher in the composition.
    val navigator = LocalNavigator.currentOrThrow
    // This can be null when no keyboard controller is available, which is why onPinValueChange
    // uses a safe call.
    val keyboard = LocalSoftwareKeyboardController.current

    // Dismissing the dialog calls removeDialog on the view model. Only PinBlockedDialog messages
    // render content here, so other message types show nothing.
    WelnoliaDialogHandler(
        model.dialogState.collectAsState().value,
        { model.removeDialog() }
    ) { barMsg ->
        if (barMsg is PinBlockedDialog) {
            WelnoliaAlertDialog(null) {
                // Confirming the blocked-PIN dialog pops this screen, leaving fast login entirely.
                PinBlockedDialog(navigator::pop)
            }
        }
    }

    // Both effects use replaceAll, which clears the back stack so Back cannot return to the PIN
    // screen after login.
    model.collectSideEffect { effect ->
        when (effect) {
            is PinFastLoginViewModel.PinFastLoginSideEffect.NavigateToAcceptAgreements ->
                navigator.replaceAll(
                    AgreementsScreen.create(effect.agreements, AgreementViewType.Login(false))
                )

            is PinFastLoginViewModel.PinFastLoginSideEffect.NavigateToDashboard ->
                navigator.replaceAll(DashboardScreen())
        }
    }

    WelnoliaScaffold(
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The overlay shows only while agreementsRequest is in the Loading state. Any other state
        // shows the form.
        FullscreenLoadingHandler(
            isLoading = pinState.value.agreementsRequest is Loading,
        ) {
            Column(
                modifier = Modifier
                    .clearFocusOnClick()
                    .fillMaxSize()
                    .padding(horizontal = 34.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(52.dp))
                Image(
                    painter = painterResource(DrawableResources.kPlus),
                    contentDescription = null
                )
                Spacer(modifier = Modifier.height(40.dp))
                WelnoliaInputPin(
                    inputFieldState = pinState.value.pinInputFieldState,
                    onValueChange = {
                        onPinValueChange(
                            pin = it,
                            keyboard = keyboard,
                            model = model
                        )
                    },
                    placeholder = stringResource(StringResources.PIN_HINT),
                )
                // The weighted spacer takes the remaining height, pushing the button to the bottom
                // of the column.
                Spacer(modifier = Modifier.weight(1f))
                WelnoliaButtonSecondary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(58.dp),
                    text = stringResource(StringResources3.USE_WEBSITE),
                    onClick = { navigator.pop() }
                )
            }
        }
    }
}

// Hides the keyboard once the full four-digit PIN has been entered
private fun onPinValueChange(
    pin: String,
    keyboard: SoftwareKeyboardController?,
    model: PinFastLoginViewModel
) {
    // The check is for exactly four characters, so a shorter or longer value leaves the keyboard
    // open.
    if (pin.length == 4) {
        keyboard?.hide()
    }
    // Every value is forwarded, whatever its length, so the view model decides when to submit.
    model.onPinValueChange(pin)
}
