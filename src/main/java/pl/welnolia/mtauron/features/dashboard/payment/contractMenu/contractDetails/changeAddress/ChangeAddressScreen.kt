/*
 * Shows the form for changing the contact address and returns a result to the previous screen once
 * the change succeeds. The screen class builds its view model through Koin from the parcelled
 * parameters and supplies an analytics view model. The composable reads the view model's state,
 * and each edit goes back through one of the view model's methods. The city and street inputs are
 * enabled only when the earlier choices allow. Sending from the flat-number keyboard or pressing
 * the button clears focus and asks the view model to approve the change, and the request's state
 * then drives the loading and success view that wraps the form.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeAddress

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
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
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDataChangeFailureDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.filter.dropdown.FilterDropDown
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputWithDropdown
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputZipCode
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult

/**
 * The constructor is private, so screens are built only through create, which wraps the customer
 * numbers in ChangeAddressParameters.
 */
@Parcelize
class ChangeAddressScreen private constructor(private val parameters: ChangeAddressParameters) : UniqueScreen(),
    ScreenAnalytics {

    @Composable
    override fun Content() {
        // The parameters are passed to Koin through parametersOf, so the view model definition
        // must accept a ChangeAddressParameters.
        ChangeAddressContent(
            koinViewModel<ChangeAddressViewModel>(
                parameters = { parametersOf(parameters) }
            )
        )
    }

    /**
     * Supplies the analytics view model for this screen, keyed by the string resource for opening
     * the contact-address change view.
     */
    override fun getViewModel(): AnalyticsViewModel = AnalyticsViewModel(
        R.string.analyticsOpenChangeContactAddressView
    )

    companion object {

        fun create(customerIDNumbers: CustomerIDNumbers) = ChangeAddressScreen(ChangeAddressParameters(customerIDNumbers))
    }
}

/**
 * Key under which popWithResult hands Unit back, so the previous screen must listen for this same
 * key to learn that the address changed.
 */
const val CHANGE_ADDRESS_RESULT = "CHANGE_ADDRESS_RESULT"

@Composable
private fun ChangeAddressContent(viewModel: ChangeAddressViewModel) {
    // Collecting the view model's state recomposes this content on each state change.
    val state by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow

    // The lambda is remembered once, so the navigator it captures is the one from the first
    // composition; every success path uses it to pop with the result.
    val onSuccessFinishScreen: () -> Unit = remember { { navigator.popWithResult(CHANGE_ADDRESS_RESULT, Unit) } }

    // After a successful change, back returns the result to the previous screen
    val isSuccess = state.changeAddressRequest is Success
    androidx.activity.compose.BackHandler(isSuccess) {
        onSuccessFinishScreen()
    }
    // Only WelnoliaDataChangeFailureDialog is drawn here. Other dialog types are ignored, and
    // dismissing the dialog removes it from the view model.
    WelnoliaDialogHandler(viewModel.dialogState.collectAsState().value, viewModel::removeDialog) {
        when (it) {
            is WelnoliaDataChangeFailureDialog -> {
                WelnoliaAlertDialog(onDismiss = viewModel::removeDialog) {
                    WelnoliaDataChangeFailureDialog(viewModel::removeDialog)
                }
            }

            else -> {}
        }
    }
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        backgroundColor = WelnoliaTheme.colors.colorWhite,
        topBar = {
            WelnoliaAppBar(
                title = stringResource(id = R.string.changeAddressViewTitle),
                showBackButton = true,
                onBackClick = {
                    if (state.changeAddressRequest is Success) {
                        // The app bar back button follows the same rule as system back: once the
                        // request is Success, it pops with the result.
                        onSuccessFinishScreen()
                    } else navigator.d()
                },
            )
        },
    ) {
        // The change request is passed in here, and the form below is the content shown alongside
        // its loading and success states. The success button also finishes with the result.
        FullScreenLoadingWithSuccessScreen(
            request = state.changeAddressRequest,
            successText = stringResource(id = R.string.successChangeContactAddressText),
            buttonText = stringResource(id = R.string.endButtonText),
            onButtonClick = { onSuccessFinishScreen() },
        ) {
            // The form scrolls vertically, so every field stays reachable when the screen is
            // short.
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 32.dp, vertical = 40.dp),
            ) {
                Text(
                    text = stringResource(id = R.string.changeContactAddressTitle),
                    style = WelnoliaTheme.typography.bold20,
                )
                Spacer(modifier = Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(14.dp))
                // Each postal code edit goes to changeZipCode, and the field shows state.zipCode.
                WelnoliaInputZipCode(
                    title = stringResource(id = R.string.postalCodeText),
                    onUpdate = viewModel::changeZipCode,
                    values = state.zipCode,
                )
                Spacer(modifier = Modifier.height(14.dp))
                // A null cityItems shows no options and counts as size 0. One returned city
                // therefore leaves the dropdown disabled, while two enable it.
                FilterDropDown(
                    title = stringResource(id = R.string.cityText),
                    hint = stringResource(id = R.string.cityText),
                    options = state.cityItems ?: emptyList(),
                    onSelect = viewModel::onCityChange,
                    selectedOption = state.city,
                    // Choosing is only possible when there is more than one city
                    enabled = (state.cityItems?.size ?: 0) > 1,
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The street input stays disabled until a city is chosen. Typed text goes to
                // changeStreet and a picked suggestion goes to setSelectedStreet, which are kept
                // apart as street and streetSelected.
                WelnoliaInputWithDropdown(
                    title = stringResource(id = R.string.streetText),
                    options = state.streetItems ?: emptyList(),
                    onSuggestionSelect = viewModel::setSelectedStreet,
                    selectedOption = state.streetSelected,
                    inputFieldState = state.street,
                    onUpdate = viewModel::changeStreet,
                    enabled = state.city != null,
                    hint = stringResource(id = R.string.streetText),
                )
                Spacer(modifier = Modifier.height(14.dp))
                // The Next action on the keyboard moves on to the flat number field.
                WelnoliaInputField(
                    value = state.houseNumber,
                    onValue = viewModel::changeHouseNumber,
                    title = stringResource(id = R.string.homeNumberText),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                )
                // The flat number field is marked optional. Its Send action approves only when
                // isButtonEnabled is set, matching the disabled state of the button.
                WelnoliaInputField(
                    value = state.apartmentNumber,
                    onValue = viewModel::changeApartmentNumber,
                    title = stringResource(id = R.string.flatNumberOptionalText),
                    hint = stringResource(id = R.string.optionalText),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                    keyboardActions =
                        KeyboardActions(
                            onSend = {
                                focusManager.clearFocus()
                                if (state.isButtonEnabled) {
                                    viewModel.onApproveChange()
                                }
                            },
                        ),
                )
                Spacer(modifier = Modifier.height(28.dp))
                // The weighted spacer takes the left half of the row, so the button fills the
                // right half.
                Row {
                    Spacer(modifier = Modifier.weight(1f))
                    // The click handler does not check isButtonEnabled again; it relies on
                    // isEnabled to block clicks while the form is incomplete.
                    WelnoliaButtonPrimary(
                        modifier = Modifier.weight(1f).height(58.dp),
                        text = stringResource(id = R.string.nextButtonText),
                        onClick = {
                            focusManager.clearFocus()
                            viewModel.onApproveChange()
                        },
                        isEnabled = state.isButtonEnabled,
                    )
                }
            }
        }
    }
}
