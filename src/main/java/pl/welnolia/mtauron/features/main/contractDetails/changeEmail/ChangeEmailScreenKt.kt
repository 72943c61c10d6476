package pl.welnolia.mtauron.features.main.contractDetails.changeEmail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import backhandler.BackHandler

import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState

import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.change_email_button
import mtauron.composeapp.generated.resources.change_email_header
import mtauron.composeapp.generated.resources.change_email_success_button
import mtauron.composeapp.generated.resources.change_email_success_title
import mtauron.composeapp.generated.resources.change_email_title
import mtauron.composeapp.generated.resources.email_placeholder
import mtauron.composeapp.generated.resources.new_email_label
import mtauron.composeapp.generated.resources.previous_email_label
import mtauron.composeapp.generated.resources.repeat_email_label

/**
 * Key under which the result is handed back; the previous screen must listen on the same key. The
 * payload is Unit, so only the arrival of the result matters.
 */
const val CHANGE_EMAIL_RESULT = "CHANGE_EMAIL_RESULT"

@Composable
fun ChangeEmailContent(viewModel: ChangeEmailViewModel) {
    val state by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow
    // Closes the screen and hands the change result back to the previous screen
    val noOpAction: () -> Unit = remember { { navigator.popWithResult(CHANGE_EMAIL_RESULT, Unit) } }

    // Back is intercepted only after a successful change, so the previous screen gets the result;
    // before that, system back keeps its default behaviour and returns nothing.
    BackHandler(state.changeEmailRequest is Success) { noOpAction() }

    // Dialogs come from a separate flow in the view model, not from the screen state.
    val dialog = viewModel.dialogState.collectAsState().value
    WelnoliaDialogHandler(dialog, viewModel::removeDialog) {
        when (it) {
            is WelnoliaDataChangeFailureDialog -> {
                WelnoliaAlertDialog(viewModel::removeDialog) {
                    WelnoliaDataChangeFailureDialog(viewModel::removeDialog)
                }
            }

            is DeleteEmailDialog -> {
                WelnoliaAlertDialog(viewModel::removeDialog) {
                    DeleteEmailDialog(
                        {
                            // The dialog is removed before the change is confirmed, so it is
                            // already closed when the request starts.
                            viewModel.removeDialog()
                            viewModel.onConfirmChange()
                        },
                        viewModel::removeDialog,
                    )
                }
            }

            else -> {}
        }
    }

    WelnoliaScaffold(
        Modifier.clearFocusOnClick(),
        {
            WelnoliaAppBar(stringResource(Res.string.change_email_title), true) {
                // Mirrors the system back rule: after success the screen closes with the result,
                // otherwise it pops without one.
                if (state.changeEmailRequest is Success) {
                    noOpAction()
                } else {
                    navigator.pop()
                }
            }
        },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // The form is shown until the request succeeds; the success button closes the screen with
        // the result, like back does.
        FullScreenLoadingWithSuccessScreen(
            request = state.changeEmailRequest,
            successTitle = stringResource(Res.string.change_email_success_title),
            successButtonText = stringResource(Res.string.change_email_success_button),
            onSuccessButtonClick = { noOpAction() },
        ) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp)
                    .padding(top = 40.dp, bottom = 24.dp),
            ) {
                Text(
                    text = stringResource(Res.string.change_email_header),
                    style = WelnoliaTheme.typography.bold20(),
                )
                Spacer(Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(Modifier.height(20.dp))
                // Read-only field showing the current address
                WelnoliaInputField(
                    InputFieldState.EMPTY,
                    {},
                    label = stringResource(Res.string.previous_email_label),
                    enabled = false,
                    placeholder = state.previousEmail,
                )
                Spacer(Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(Modifier.height(20.dp))
                // Next moves focus to the repeat field, and only that field submits.
                WelnoliaInputField(
                    state.email,
                    viewModel::onEmailChange,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next),
                    label = stringResource(Res.string.new_email_label),
                    placeholder = stringResource(Res.string.email_placeholder),
                )
                Spacer(Modifier.height(20.dp))
                WelnoliaInputField(
                    state.repeatEmail,
                    viewModel::onRepeatEmailChange,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            focusManager.clearFocus()
                            if (state.isButtonEnabled) {
                                viewModel.onButtonClick()
                            }
                        },
                    ),
                    label = stringResource(Res.string.repeat_email_label),
                    placeholder = stringResource(Res.string.email_placeholder),
                )
                Spacer(Modifier.height(20.dp))
                Row {
                    // Both children have weight 1f, so the button takes the right half of the row.
                    Spacer(Modifier.weight(1f))
                    WelnoliaButtonPrimary(
                        Modifier.weight(1f).height(58.dp),
                        stringResource(Res.string.change_email_button),
                        {
                            // Focus is cleared before submitting, so neither field keeps focus
                            // while the request runs.
                            focusManager.clearFocus()
                            viewModel.onButtonClick()
                        },
                        state.isButtonEnabled,
                    )
                }
            }
        }
    }
}
