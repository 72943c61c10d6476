/*
 * Shows a form for changing an address and drives it from a view model whose state is collected as
 * Compose state. Each field edit goes to the model through its own callback, and the send button
 * or the keyboard Send action calls onApproveChange. The request state picks between the form and
 * a loading or success screen. Once that state is Success, the back gesture, the app bar back
 * button and the success button all pop the navigator with CHANGE_ADDRESS_RESULT. Failure dialogs
 * come from a separate dialogState stream and are cleared through removeDialog.
 */
@file:JvmName("ChangeAddressScreenKt")

package pl.welnolia.mtauron.features.main.contractDetails.changeAddress

import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.apartmentNumber
import mtauron.composeapp.generated.resources.apartmentNumberPlaceholder
import mtauron.composeapp.generated.resources.changeAddress
import mtauron.composeapp.generated.resources.changeAddressDescription
import mtauron.composeapp.generated.resources.changeAddressSuccessDescription
import mtauron.composeapp.generated.resources.changeAddressSuccessMessage
import mtauron.composeapp.generated.resources.city
import mtauron.composeapp.generated.resources.endButtonText
import mtauron.composeapp.generated.resources.postalCode
import mtauron.composeapp.generated.resources.propertyNumber
import mtauron.composeapp.generated.resources.send
import mtauron.composeapp.generated.resources.street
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
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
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
import pl.welnolia.mtauron.coreUi.filter.dropdown.FilterDropDown
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputWithDropdown
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputZipCode
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme

/**
 * Reads everything from the model and sends every user action back to it, so this function holds
 * no form data itself; it only keeps the scroll state and the result callback.
 */
@Composable
internal fun ChangeAddressContent(model: ChangeAddressViewModel) {
    // Because this is a delegated property, the lambdas below read the current state when they
    // run, not a copy from when they were created.
    val state by model.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow
    // remember keeps one lambda instance across recompositions, so the handlers below get a stable
    // callback; Unit is the payload because the previous screen only needs to know that the change
    // succeeded.
    val onSuccessClose = remember { { navigator.popWithResult(CHANGE_ADDRESS_RESULT, Unit) } }

    // After a successful change, going back reports the result to the previous screen
    BackHandler(state.changeAddressRequest is Success, onBack = { onSuccessClose() })

    // Only WelnoliaDataChangeFailureDialog is drawn here, so any other dialog state shows nothing.
    // Every dismiss path clears the dialog in the model.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = { model.removeDialog() },
    ) { dialog ->
        if (dialog is WelnoliaDataChangeFailureDialog) {
            WelnoliaAlertDialog(
                onDismissRequest = { model.removeDialog() },
            ) {
                // The dialog's own close action is the same removeDialog, so closing from inside
                // the dialog and dismissing it from outside both clear it in the model.
                WelnoliaDataChangeFailureDialog(model::removeDialog)
            }
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        containerColor = WelnoliaTheme.colors.colorWhite,
        topBar = {
            WelnoliaAppBar(
                title = stringResource(Res.string.changeAddress),
                showAction = true,
                onBackClick = {
                    if (state.changeAddressRequest is Success) {
                        // Only a successful request returns a result.
                        onSuccessClose()
                    } else {
                        // Before success, the screen pops without a result, so the previous screen
                        // gets nothing and does no follow-up.
                        navigator.pop()
                    }
                },
            )
        },
    ) {
        // The form below is the content lambda; the success title, subtitle, button text and
        // onSuccessAction are handed over for the Success state of changeAddressRequest.
        FullScreenLoadingWithSuccessScreen(
            state = state.changeAddressRequest,
            successTitle = stringResource(Res.string.changeAddressSuccessMessage),
            successSubtitle = stringResource(Res.string.changeAddressSuccessDescription),
            successButtonText = stringResource(Res.string.endButtonText),
            onSuccessAction = { onSuccessClose() },
        ) {
            // The form scrolls vertically so the lower fields and the button stay reachable when
            // the keyboard covers part of the screen.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 32.dp, vertical = 40.dp),
            ) {
                Text(
                    text = stringResource(Res.string.changeAddressDescription),
                    style = WelnoliaTheme.typography.bold20()
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaInputZipCode(
                    state = state.zipCode,
                    onChange = model::changeZipCode,
                    label = stringResource(Res.string.postalCode),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The city picker is enabled only when there is a real choice: a null list counts
                // as 0 items and a single city gives 1, and both leave it disabled, while two or
                // more cities enable it.
                FilterDropDown(
                    label = stringResource(Res.string.city),
                    placeholder = stringResource(Res.string.city),
                    items = state.cityItems ?: emptyList(),
                    onSelectedItemChange = model::onCityChange,
                    selected = state.city,
                    isEnabled = (state.cityItems?.size ?: 0) > 1,
                )
                Spacer(modifier = Modifier.height(14.dp))
                // Street input stays disabled until a city is selected; picking a suggestion
                // passes its item to setSelectedStreet, while free typing goes to changeStreet.
                WelnoliaInputWithDropdown(
                    label = stringResource(Res.string.street),
                    items = state.streetItems ?: emptyList(),
                    onSelectedItemChange = { model.setSelectedStreet(it.item) },
                    selectedItem = state.streetSelected,
                    state = state.street,
                    onChange = model::changeStreet,
                    enabled = state.city != null,
                    placeholder = stringResource(Res.string.street),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // ImeAction.Next makes the keyboard offer a move to the apartment field instead of
                // submitting.
                WelnoliaInputField(
                    inputFieldState = state.houseNumber,
                    onValueChange = model::changeHouseNumber,
                    label = stringResource(Res.string.propertyNumber),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Next,
                    )
                )
                // This last field's Send action is the keyboard route to submission and runs
                // alongside the button below.
                WelnoliaInputField(
                    inputFieldState = state.apartmentNumber,
                    onValueChange = model::changeApartmentNumber,
                    label = stringResource(Res.string.apartmentNumber),
                    placeholder = stringResource(Res.string.apartmentNumberPlaceholder),
                    keyboardOptions = KeyboardOptions(
                        imeAction = ImeAction.Send,
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            focusManager.clearFocus()
                            if (state.isButtonEnabled) {
                                // The keyboard action has no enabled flag of its own, so it checks
                                // isButtonEnabled here; the button does not need this check
                                // because it cannot be clicked while disabled.
                                model.onApproveChange()
                            }
                        }
                    )
                )
                Spacer(modifier = Modifier.height(28.dp))
                // The weighted spacer and the button each get weight 1f, so the button takes the
                // right half of the row.
                Row {
                    Spacer(modifier = Modifier.weight(1f))
                    WelnoliaButtonPrimary(
                        modifier = Modifier.weight(1f).height(58.dp),
                        text = stringResource(Res.string.send),
                        onClick = {
                            focusManager.clearFocus()
                            model.onApproveChange()
                        },
                        enabled = state.isButtonEnabled,
                    )
                }
            }
        }
    }
}

/**
 * The key passed to popWithResult on every successful exit; the screen that receives the result
 * has to use this same string to read it.
 */
const val CHANGE_ADDRESS_RESULT = "CHANGE_ADDRESS_RESULT"
