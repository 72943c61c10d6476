/*
 * Shows a form for replacing a phone number: the old number read-only, a new number, its repeat
 * and a next button. The parcelled screen object passes its parameters into a Koin-provided
 * ChangePhoneNumberViewModel, and the composable renders from that model's Orbit state, its side
 * effects and a separate dialog flow. The input callbacks forward each keystroke to the view model
 * and move or clear focus once a field first reaches nine characters. When confirmed, the delete
 * dialog is removed before changePhoneNumber runs. After a successful request, leaving the screen
 * pops with CHANGE_PHONE_NUMBER_RESULT for Change and pops plainly for Update.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputPhoneNumber
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberType.Change
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.ChangePhoneNumberType.Update
import pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreen

@Parcelize
class ChangePhoneNumberScreen private constructor(private val parameters: ChangePhoneNumberParameters) : UniqueScreen(), ScreenAnalytics {
    /**
     * The getter builds a new AnalyticsViewModel on every read, tagged with the
     * open-change-phone-number analytics string.
     */
    override val viewModel: AnalyticsViewModel
        get() = AnalyticsViewModel(R.string.analyticsOpenChangePhoneNumberView)

    @Composable
    override fun Content() {
        // parametersOf hands the parcelled parameters to the view model's Koin definition, so the
        // current number and type reach the view model from the screen.
        val viewModel = koinViewModel<ChangePhoneNumberViewModel> { parametersOf(parameters) }

        ChangePhoneNumberScreen(viewModel)
    }

    companion object {
        fun create(currentPhoneNumber: String, type: ChangePhoneNumberType): ChangePhoneNumberScreen =
            ChangePhoneNumberScreen(ChangePhoneNumberParameters(currentPhoneNumber, type))
    }
}

/**
 * Key under which the Change flow hands Unit back to the previous screen through popWithResult.
 */
const val CHANGE_PHONE_NUMBER_RESULT = "CHANGE_PHONE_NUMBER_RESULT"

@Composable
fun ChangePhoneNumberScreen(viewModel: ChangePhoneNumberViewModel) {
    val state = viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow
    // The when handles one side effect: UpdateMultipleContracts pushes PhoneNumbersScreen with the
    // entered number instead of finishing here.
    viewModel.collectSideEffect {
        when (it) {
            is ChangePhoneNumberViewModel.ChangePhoneNumberSideEffect.UpdateMultipleContracts -> navigator.push(PhoneNumbersScreen.create(it.phoneNumber))
        }
    }
    // remember keeps one lambda across recompositions; it reads state.value only when invoked, so
    // it still sees the latest type and not the value from first composition.
    val onSuccessFinishScreen: () -> Unit = remember { { handleBackNavigation(navigator, state) } }
    // Dialogs come from dialogState, a flow kept apart from the Orbit state, and reading .value
    // here recomposes the handler whenever the dialog changes.
    val dialog = viewModel.dialogState.collectAsState().value
    // Both dialog branches dismiss through removeDialog, whether by the outer alert wrapper or by
    // their own buttons.
    WelnoliaDialogHandler(dialog, viewModel::removeDialog) { dialogItem ->
        when (dialogItem) {
            is WelnoliaDataChangeFailureDialog -> {
                WelnoliaAlertDialog(viewModel::removeDialog) {
                    WelnoliaDataChangeFailureDialog(viewModel::removeDialog)
                }
            }
            is DeletePhoneNumberDialog -> {
                WelnoliaAlertDialog(viewModel::removeDialog) {
                    DeletePhoneNumberDialog(
                        {
                            // The dialog is removed first, so the confirmation closes before the
                            // change request starts.
                            viewModel.removeDialog()
                            viewModel.changePhoneNumber()
                        },
                        viewModel::removeDialog
                    )
                }
            }
        }
    }
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            WelnoliaAppBar(
                when (state.value.type) {
                    is Change -> {
                        stringResource(R.string.changePhoneNumberViewTitle)
                    }
                    is Update -> {
                        stringResource(R.string.updatePhoneNuberViewTitle)
                    }
                },
                leftAction = true,
                onBackButtonClick = {
                    if (state.value.phoneNumberChangeRequest is Success) {
                        onSuccessFinishScreen()
                    } else {
                        navigator.pop()
                    }
                }
            )
        },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        // Receives the request state together with a success title and finish button; the trailing
        // lambda holds the form itself.
        FullScreenLoadingWithSuccessScreen(
            state = state.value.phoneNumberChangeRequest,
            title = stringResource(R.string.successChangePhoneNumberText),
            buttonText = stringResource(R.string.endButtonText),
            buttonAction = { onSuccessFinishScreen() }
        ) {
            Column(
                Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 30.dp).padding(top = 40.dp, bottom = 24.dp)
            ) {
                Text(
                    when (state.value.type) {
                        is Change -> stringResource(R.string.changePhoneNumberTitleMessageText)
                        is Update -> stringResource(R.string.updatePhoneNumberHeader)
                    },
                    style = WelnoliaTheme.typography.bold20
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(20.dp))
                // Old phone number
                WelnoliaInputField(state = InputFieldState.EMPTY, onValueChange = {}, label = stringResource(R.string.enterOldPhoneNumberText), enabled = false, value = state.value.previousPhoneNumber)
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(20.dp))
                // Set new phone number
                WelnoliaInputPhoneNumber(
                    state = state.value.phoneNumberInputField,
                    onValueChange = { onPhoneNumberChanged(focusManager, viewModel, state, it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
                    label = stringResource(R.string.setNewPhoneNumberText)
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Repeat phone number
                WelnoliaInputPhoneNumber(
                    state = state.value.repeatPhoneNumberInputField,
                    onValueChange = { onRepeatPhoneNumberChanged(focusManager, viewModel, state, it) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
                    label = stringResource(R.string.repeatNewPhoneNumberText),
                    keyboardActions = KeyboardActions(onSend = { onKeyboardSend(focusManager, viewModel, state, this) })
                )
                Spacer(modifier = Modifier.height(20.dp))
                // A weight-1 spacer next to the weight-1 button keeps the button in the right half
                // of the row.
                Row {
                    Spacer(Modifier.weight(1f))
                    // Enabled only while the view model reports isButtonEnabled; onKeyboardSend
                    // checks the same flag.
                    WelnoliaButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .height(58.dp),
                        title = stringResource(R.string.nextButtonText),
                        onClick = { hideKeyboardAndSubmit(focusManager, viewModel) },
                        enabled = state.value.isButtonEnabled
                    )
                }
            }
        }
    }
}

/**
 * The when's branches return different types, so the result is typed Any; onSuccessFinishScreen
 * discards it.
 */
private fun handleBackNavigation(navigator: Navigator, state: State<ChangePhoneNumberViewModel.ChangePhoneNumberState>): Any = when (state.value.type) {
    is Change -> navigator.popWithResult(CHANGE_PHONE_NUMBER_RESULT, Unit)
    is Update -> navigator.pop()
}

/**
 * Focus is cleared first, which hides the keyboard, and only then is the submit forwarded to the
 * view model.
 */
private fun hideKeyboardAndSubmit(focusManager: FocusManager, model: ChangePhoneNumberViewModel) {
    focusManager.clearFocus()
    model.onButtonClick()
}

private fun onPhoneNumberChanged(
    focusManager: FocusManager,
    model: ChangePhoneNumberViewModel,
    state: State<ChangePhoneNumberViewModel.ChangePhoneNumberState>,
    value: String
) {
    // Focus moves to the repeat field only on the keystroke that takes the stored value from under
    // 9 characters to exactly 9, e.g. 8 to 9; editing a 9-character value (9 to 9) or pasting 10
    // characters does not move it.
    if (value.length == 9 && state.value.phoneNumberInputField.value.length < 9) {
        focusManager.moveFocus(FocusDirection.Down)
    }
    // The view model is updated after the check, so the check above still compares against the
    // previous value.
    model.changePhoneNumberInput(value)
}

private fun onRepeatPhoneNumberChanged(
    focusManager: FocusManager,
    model: ChangePhoneNumberViewModel,
    state: State<ChangePhoneNumberViewModel.ChangePhoneNumberState>,
    value: String
) {
    // Same 9-character rule as the first field, but since this is the last input, focus is cleared
    // instead of moved.
    if (value.length == 9 && state.value.repeatPhoneNumberInputField.value.length < 9) {
        focusManager.clearFocus()
    }
    model.changeRepeatPhoneNumberInput(value)
}

/**
 * Send on the keyboard always hides it, yet submits only when the button would be enabled, so it
 * cannot bypass validation.
 */
private fun onKeyboardSend(focusManager: FocusManager, model: ChangePhoneNumberViewModel, state: State<ChangePhoneNumberViewModel.ChangePhoneNumberState>, value: KeyboardActionScope) {
    focusManager.clearFocus()
    return if (state.value.isButtonEnabled) {
        model.onButtonClick()
    } else {
        Unit
    }
}
