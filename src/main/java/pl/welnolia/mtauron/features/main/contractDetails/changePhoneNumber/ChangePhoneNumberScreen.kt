/*
 * Shows a form for changing or updating a phone number and wires it to a view model that Koin
 * resolves. The parcelable screen object holds only ChangePhoneNumberParameters, and Content
 * passes them into the view model. The top-level composable then collects the view model's state,
 * side effects and dialog state. The flow type picks the app bar title, the heading and the back
 * behaviour, and the change request state goes to a loading and success wrapper around the form.
 * The submit button and the keyboard Send action both lead to onButtonClick, and confirming the
 * delete dialog leads to changePhoneNumber.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import app.resources.Strings
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.changePhoneNumberViewTitle
import mtauron.composeapp.generated.resources.endButtonText
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.InputFieldState
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPhoneNumber
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.main.contractDetails.changePhoneNumber.collectNumberContractList.PhoneNumbersScreen

/**
 * The constructor is private, so code outside the class gets instances only through create or
 * CREATOR. The parcel form is just the parameters, so writeToParcel and CREATOR must read and
 * write the same data in the same order.
 */
@Serializable
class ChangePhoneNumberScreen private constructor(
    private val parameters: ChangePhoneNumberParameters,
) : UniqueScreen(), ScreenAnalytics {
    companion object {
        fun create(
            currentPhoneNumber: String,
            type: ChangePhoneNumberType,
        ) = ChangePhoneNumberScreen(
            ChangePhoneNumberParameters(
                currentPhoneNumber = currentPhoneNumber,
                type = type,
            ),
        )

        /**
         * JvmField exposes CREATOR as a static field, because the Android parcel system looks it
         * up by that name on the class.
         */
        @Suppress("UnsafeCallOnNullableType")
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChangePhoneNumberScreen> {
            // Reads back exactly what writeToParcel wrote, the parameters and nothing more. A
            // field added on one side needs the matching read or write on the other.
            override fun createFromParcel(parcel: Parcel): ChangePhoneNumberScreen =
                ChangePhoneNumberScreen(ChangePhoneNumberParameters.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<ChangePhoneNumberScreen?> = arrayOfNulls(size)
        }
    }

    @Composable
    override fun Content() {
        // parametersOf hands this screen's parameters to the view model's definition, so the
        // current number and the flow type reach it without going through the composable below.
        val viewModel: ChangePhoneNumberViewModel =
            koinViewModel<ChangePhoneNumberViewModel>(parameters = { parametersOf(parameters) })
        ChangePhoneNumberScreen(viewModel)
    }

    override fun describeContents(): Int = 0

    override val viewModel: AnalyticsScreenModel get() = AnalyticsScreenModel(screenName = "Otwarcie_zmiany_numeru_telefonu")

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        parameters.writeToParcel(dest, flags)
    }
}

/**
 * The Change flow returns Unit to the previous screen under this key, and the receiving screen has
 * to listen for the same string.
 */
const val CHANGE_PHONE_NUMBER_RESULT = "CHANGE_PHONE_NUMBER_RESULT"
@Composable
fun ChangePhoneNumberScreen(viewModel: ChangePhoneNumberViewModel) {
    val state by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow

    // This is the only side effect handled. For UpdateMultipleContracts it pushes a phone numbers
    // screen, built from the entered number, on top of this one.
    viewModel.collectSideEffect {
        when (it) {
            is ChangePhoneNumberViewModel.ChangePhoneNumberSideEffect.UpdateMultipleContracts -> {
                navigator.push(PhoneNumbersScreen.create(it.phoneNumber))
            }
        }
    }

    // Leaving the "change" flow reports a result to the previous screen; the "update" flow just pops.
    val onBack = remember {
        {
            // The lambda is remembered once without keys, but it still reads state.type when it is
            // called, because state is a delegated State and not a captured copy.
            when (state.type) {
                is ChangePhoneNumberType.Change -> navigator.popWithResult(CHANGE_PHONE_NUMBER_RESULT, Unit)
                is ChangePhoneNumberType.Update -> navigator.pop()
            }
        }
    }

    // Dialog state is a separate flow from the main state. The handler gets removeDialog for
    // dismissal and draws the current dialog through renderDialog.
    viewModel.dialogState.collectAsState().let {
        WelnoliaDialogHandler(it.value, viewModel::removeDialog) { dialog ->
            renderDialog(viewModel, dialog)
        }
    }

    // clearFocusOnClick on the whole scaffold lets a tap outside the inputs drop focus.
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        containerColor = WelnoliaTheme.colors.colorWhite,
        content = {
            renderScaffoldContent(state, viewModel, focusManager, onBack)
        },
        topBar = {
            renderAppBar(state, navigator, onBack)
        }
    )
}

/**
 * The back arrow exits through onBack only after the change request is Success. Before that it
 * always pops, so leaving the Change flow early returns no CHANGE_PHONE_NUMBER_RESULT to the
 * previous screen.
 */
@Composable
private fun renderAppBar(
    state: ChangePhoneNumberViewModel.ChangePhoneNumberState,
    navigator: Navigator,
    onBack: () -> Any
) {
    val title: String =
        when (state.type) {
            is ChangePhoneNumberType.Change -> stringResource(Res.string.changePhoneNumberViewTitle)
            is ChangePhoneNumberType.Update -> stringResource(Strings.updatePhoneNumberTitle)
        }
    WelnoliaAppBar(
        title,
        true,
        onNavigateClick = {
            if (state.phoneNumberChangeRequest is Success) {
                onBack()
            } else {
                navigator.pop()
            }
        }
    )
}

/**
 * Hands the request's Async state and the success texts to the wrapper. Its success button calls
 * onBack, so finishing after a save takes the same type-dependent exit as the app bar.
 */
@Composable
private fun renderScaffoldContent(
    state: ChangePhoneNumberViewModel.ChangePhoneNumberState,
    viewModel: ChangePhoneNumberViewModel,
    focusManager: FocusManager,
    onBack: () -> Any
) {
    val savePhoneNumberAsync: Async<Unit> = state.phoneNumberChangeRequest
    val dialogTitle: String = stringResource(Strings.phoneNumberChangedSuccess)
    val dialogSubtitle: String = stringResource(Strings.updatePhoneNumberSuccessMessage)
    FullScreenLoadingWithSuccessScreen(
        state = savePhoneNumberAsync,
        successTitle = dialogTitle,
        successSubtitle = dialogSubtitle,
        successButtonText = stringResource(Res.string.endButtonText),
        onSuccessAction = {
            onBack()
        },
        content = {
            renderFormContent(state, focusManager, viewModel)
        },
    )
}

/**
 * Lays out a vertically scrolling column with the type-dependent heading, the current number, the
 * new and repeated number inputs, and a half-width submit button.
 */
@Composable
private fun renderFormContent(
    state: ChangePhoneNumberViewModel.ChangePhoneNumberState,
    focusManager: FocusManager,
    viewModel: ChangePhoneNumberViewModel
) {
    Column(
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 30.dp)
                .padding(top = 40.dp, bottom = 24.dp)
    ) {
        val text: String =
            when (state.type) {
                is ChangePhoneNumberType.Change -> stringResource(Strings.iconOne25)
                is ChangePhoneNumberType.Update -> stringResource(Strings.iconTwo26)
            }
        Text(
            text = text,
            style = WelnoliaTheme.typography.bold20()
        )
        Spacer(Modifier.height(14.dp))
        WelnoliaDivider()
        Spacer(Modifier.height(20.dp))
        // This input is disabled, has an empty field state and a no-op onValueChange, so the
        // current number appears only as its placeholder and can't be edited.
        WelnoliaInputField(
            inputFieldState = InputFieldState.EMPTY,
            onValueChange = { },
            label = stringResource(Strings.currentPhoneNumberLabel),
            enabled = false,
            placeholder = state.previousPhoneNumber
        )
        Spacer(Modifier.height(14.dp))
        WelnoliaDivider()
        Spacer(Modifier.height(20.dp))
        WelnoliaInputPhoneNumber(
            inputFieldState = state.phoneNumberInputField,
            onValueChange = {
                // Move on to the next field once a full 9-digit number has been typed.
                if (it.length == 9 && state.phoneNumberInputField.value.length < 9) {
                    // Focus moves only when the length goes from under 9 to exactly 9, compared
                    // with the value still held in state. Typing the ninth digit (8 to 9) moves
                    // focus, but editing an already full number (9 to 9) does not. Focus moves
                    // before the view model gets the new value.
                    focusManager.moveFocus(FocusDirection.Down)
                }
                viewModel.changePhoneNumberInput(it)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Next),
            label = stringResource(Strings.newPhoneNumberLabel)
        )
        Spacer(Modifier.height(20.dp))

        // Send submits only when state.isButtonEnabled is true, the same flag that enables the
        // button, so the keyboard follows the same rule as the button.
        WelnoliaInputPhoneNumber(
            inputFieldState = state.repeatPhoneNumberInputField,
            onValueChange = {
                // Hide the keyboard once the repeated number is complete.
                if (it.length == 9 && state.repeatPhoneNumberInputField.value.length < 9) {
                    // Same transition check as the field above: focus is cleared only when the
                    // repeated number goes from fewer than 9 characters to 9.
                    focusManager.clearFocus()
                }
                viewModel.changeRepeatPhoneNumberInput(it)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(
                onSend = {
                    focusManager.clearFocus()
                    if (state.isButtonEnabled) {
                        viewModel.onButtonClick()
                    }
                }
            ),
            label = stringResource(Strings.repeatPhoneNumberLabel)
        )
        Spacer(Modifier.height(20.dp))

        // The spacer and the button both have weight 1, so the button fills the right half of the
        // row.
        Row {
            Spacer(Modifier.weight(1f))
            WelnoliaButtonPrimary(
                modifier = Modifier.weight(1f).height(58.dp),
                text = stringResource(Strings.changePhoneNumberButtonTitle),
                onClick = {
                    focusManager.clearFocus()
                    viewModel.onButtonClick()
                },
                enabled = state.isButtonEnabled
            )
        }
    }
}

/**
 * Only the failure dialog and the delete dialog are drawn, each inside WelnoliaAlertDialog with
 * removeDialog as its dismiss action. Any other WelnoliaDialog draws nothing here.
 */
@Composable
private fun renderDialog(
    viewModel: ChangePhoneNumberViewModel,
    dialog: WelnoliaDialog,
) {
    when (dialog) {
        is WelnoliaDataChangeFailureDialog -> WelnoliaAlertDialog(viewModel::removeDialog) {
            renderDataChangeFailureDialog(viewModel)
        }
        is DeletePhoneNumberDialog -> WelnoliaAlertDialog(viewModel::removeDialog) {
            renderDeletePhoneNumberDialog(viewModel)
        }
        else -> Unit
    }
}

@Composable
private fun renderDataChangeFailureDialog(viewModel: ChangePhoneNumberViewModel) {
    // The primary button only removes the dialog.
    WelnoliaDataChangeFailureDialog(
        onPrimaryClick = viewModel::removeDialog
    )
}

/**
 * Confirming removes the dialog first and then calls changePhoneNumber. The secondary button only
 * removes the dialog, so nothing is sent.
 */
@Composable
private fun renderDeletePhoneNumberDialog(viewModel: ChangePhoneNumberViewModel) {
    DeletePhoneNumberDialog(
        onPrimaryClick = {
            viewModel.removeDialog()
            viewModel.changePhoneNumber()
        },
        onSecondaryClick = viewModel::removeDialog
    )
}
