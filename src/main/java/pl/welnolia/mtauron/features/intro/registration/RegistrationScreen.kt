/*
 * Shows the registration form and links it to RegistrationViewModel: each field sends its edits to
 * the view model, and the form redraws from the state the view model publishes. RegistrationScreen
 * only builds the view model from the validation parameters it was created with, then passes it to
 * RegistrationContent. The view model's answer reaches the screen in three ways. A loading overlay
 * shows while the request runs, a failure dialog comes through the dialog state, and a navigation
 * side effect opens the agreements screen.
 */
package pl.welnolia.mtauron.features.intro.registration

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.features.intro.registration.models.RegistrationPasswordValidationParameters
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.painterResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.TopBarWelnolia
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputFieldPassword
import pl.welnolia.mtauron.coreUi.state.FullscreenLoadingHandler
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.intro.agreements.AgreementsScreen
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType
import pl.welnolia.mtauron.features.intro.registration.components.RegistrationFailDialog
import app.resources.StringResources
import app.resources.IconRegistry

/**
 * The screen is Parcelize and Serializable, so the model it holds must stay parcelable and
 * serializable too, or the screen cannot be saved and restored.
 */
@Parcelize
@Serializable
internal class RegistrationScreen(
    private val model: RegistrationPasswordValidationParameters
) : UniqueScreen(), ScreenAnalytics {

    @Composable
    override fun Content() {
        // The validation parameters reach the view model as a Koin injection parameter, so the
        // view model's constructor must accept a RegistrationPasswordValidationParameters.
        val viewModel: RegistrationViewModel = koinViewModel { parametersOf(model) }
        RegistrationContent(viewModel)
    }

    /**
     * The getter has no backing field, so each read builds a new AnalyticsScreenModel with the
     * same fixed screen name.
     */
    override val viewModel get() = AnalyticsScreenModel("Rejestracja")
}

@Composable
private fun RegistrationContent(model: RegistrationViewModel) {
    // currentOrThrow throws if this composable runs outside a Voyager Navigator.
    val navigator = LocalNavigator.currentOrThrow

    // The handler is given the current dialog state. Every way of closing the failure dialog calls
    // removeDialog: the outside dismiss, the primary button and the handler's own callback. That
    // keeps the view model's dialog state in step with what is on screen.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = { model.removeDialog() }
    ) {
        // Only RegistrationFailDialog is matched, so any other dialog type in the state draws
        // nothing here.
        when (it) {
            is RegistrationFailDialog -> WelnoliaAlertDialog(
                onDismissRequest = { model.removeDialog() }
            ) {
                RegistrationFailDialog(
                    onPrimaryClick = { model.removeDialog() },
                    message = it.message,
                )
            }
        }
    }

    // Delegating with by means each new state from the view model recomposes the form below.
    val state by model.collectAsState()

    // This focus manager is shared by the PESEL field's Done action and the confirm button. Both
    // clear focus so the keyboard closes.
    val focusManager = LocalFocusManager.current
    // The only side effect handled opens the agreements screen. It passes the agreements and the
    // registered user, wrapped as the Registration view type, so the next screen knows which flow
    // it serves.
    model.collectSideEffect {
        when (it) {
            is RegistrationViewModel.RegistrationSideEffect.NavigateToAgreements -> navigator.push(
                AgreementsScreen.create(
                    it.agreements,
                    AgreementViewType.Registration(it.user)
                )
            )
        }
    }

    // clearFocusOnClick on the scaffold lets a tap outside the fields drop focus and hide the
    // keyboard.
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { TopBarWelnolia() },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        // The whole form is covered only while registrationResponse is Loading. Once it settles to
        // any other value the overlay goes away.
        FullscreenLoadingHandler(
            isLoading = state.registrationResponse is Loading,
        ) {
            // The column scrolls vertically, so the seven fields and two info rows stay reachable
            // on short screens or with the keyboard open.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 24.dp, vertical = 38.dp),
                verticalArrangement = Arrangement.Top
            ) {

                Text(
                    stringResource(StringResources.registration_title),
                    style = WelnoliaTheme.typography.bold20(),
                )
                Spacer(Modifier.height(14.dp))

                // ImeAction.Next on this and the following fields moves focus down the form. Only
                // the PESEL field, the last one, uses Done.
                WelnoliaInputField(
                    inputFieldState = state.emailInput,
                    onValueChange = { model.onEmailChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Next
                    ),
                    label = stringResource(StringResources.emailLabel),
                )

                Spacer(Modifier.height(24.dp))

                // This info text comes from state rather than a string resource, so its wording is
                // set by the view model.
                Row {
                    Image(painterResource(IconRegistry.registrationInfoIcon), null)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        state.registrationInfo.information,
                        style = WelnoliaTheme.typography.regular14(),
                    )
                }
                Spacer(Modifier.height(14.dp))

                // The password and repeat-password fields send edits through separate callbacks.
                // Any check that they match has to happen in the view model.
                WelnoliaInputFieldPassword(
                    inputFieldState = state.passwordInput,
                    onChange = { model.onPasswordChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    label = stringResource(StringResources.passwordLabel),
                )

                Spacer(Modifier.height(14.dp))

                WelnoliaInputFieldPassword(
                    inputFieldState = state.repeatPasswordInput,
                    onChange = { model.onRepeatPasswordChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Password,
                        imeAction = ImeAction.Next
                    ),
                    label = stringResource(StringResources.repeatPasswordLabel),
                )

                Spacer(Modifier.height(14.dp))

                // The length check is on the whole new value, not a truncation. If 12 digits are
                // pasted into an empty field, the whole paste is dropped and the field is left
                // unchanged.
                WelnoliaInputField(
                    inputFieldState = state.payerNumberInput,
                    // Input longer than 11 characters is ignored
                    onValueChange = { if (it.length <= 11) model.onPayerNumberChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Next
                    ),
                    label = stringResource(StringResources.payerNumberLabel),
                )

                Spacer(Modifier.height(24.dp))

                Row {
                    Image(painterResource(IconRegistry.peselInfoIcon), null)
                    Spacer(Modifier.width(12.dp))
                    Text(
                        stringResource(StringResources.payer_number_info),
                        style = WelnoliaTheme.typography.regular14(),
                    )
                }
                Spacer(Modifier.height(14.dp))

                // It uses the same 11-character guard as the payer number field. Done clears focus
                // instead of moving on, because no field follows.
                WelnoliaInputField(
                    inputFieldState = state.peselInput,
                    // Input longer than 11 characters is ignored
                    onValueChange = { if (it.length <= 11) model.onPESELChange(it) },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    label = stringResource(StringResources.peselResource),
                )

                Spacer(Modifier.height(26.dp))

                // The leading weighted spacer and the button's equal weight split the row in half.
                // The result is a button that fills the right half of the width.
                Row {
                    Spacer(Modifier.weight(1f))
                    // Focus is cleared before onButtonClick, so an open keyboard is dismissed as
                    // the request starts. The button is usable only while state.isButtonEnabled is
                    // true.
                    WelnoliaButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .height(58.dp),
                        text = stringResource(StringResources.confirmButtonText),
                        onClick = {
                            focusManager.clearFocus()
                            model.onButtonClick()
                        },
                        enabled = state.isButtonEnabled
                    )
                }
            }
        }
    }
}
