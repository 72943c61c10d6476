/*
 * Shows the form for switching a contract to e-invoices: an email field, a list of agreements and
 * Save and Cancel buttons, with failures shown as a dialog. The screen is built through create and
 * parcels only its ChangeToEInvoiceParameters, which it hands to ChangeToEInvoiceViewModel through
 * Koin. ChangeToEInvoiceContent reads the ViewModel's state and dialogState, sends each user
 * action to a ViewModel method, and asks for initialize through a single-time effect. Once the
 * save request has succeeded, both the back arrow and the success screen close the screen with
 * popWithResult under CHANGE_TO_EINVOICE_RESULT.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.composeUi.WelnoliaAcceptAgreement
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaDivider
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.composeUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.composeUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.composeUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.firebase.WelnoliaServiceProvider
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.features.LocalServiceProvider
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType

/**
 * The constructor is private, so outside code goes through create, while the nested Creator can
 * still call it when restoring from a parcel.
 */
class ChangeToEInvoiceScreen private constructor(private val parameters: ChangeToEInvoiceParameters) :
    UniqueScreen(), ScreenAnalytics {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeToEInvoiceScreen> = Creator()

        fun create(customerIDNumbers: CustomerIDNumbers) =
            ChangeToEInvoiceScreen(ChangeToEInvoiceParameters(customerIDNumbers))
    }

    @Composable
    override fun Content() {
        // The lambda is remembered per screen instance, so recompositions hand Koin the same
        // parameters definition instead of a new lambda each time.
        val parametersDefinition = remember(this) {
            { parametersOf(parameters) }
        }
        // The ViewModel receives the ChangeToEInvoiceParameters through parametersOf, which is how
        // the customer ID numbers reach it.
        val viewModel = koinViewModel<ChangeToEInvoiceViewModel>(
            parameters = parametersDefinition
        )
        ChangeToEInvoiceContent(viewModel)
    }

    /**
     * Names this screen for analytics by a string resource.
     */
    override fun getViewModel() = AnalyticsViewModel(R.string.analyticsEInvoiceAactivationView)

    override fun describeContents() = 0
    /**
     * Only the parameters are written, and Creator reads back exactly that, so any new state added
     * to the screen must be written here and read in createFromParcel in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<ChangeToEInvoiceScreen> {
        override fun createFromParcel(parcel: Parcel) =
            ChangeToEInvoiceScreen(ChangeToEInvoiceParameters.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<ChangeToEInvoiceScreen>(size)
    }
}

/**
 * Key passed to popWithResult on success. The result is Unit, so a receiver learns only that the
 * change succeeded.
 */
const val CHANGE_TO_EINVOICE_RESULT = "CHANGE_TO_EINVOICE_RESULT"

/**
 * Renders the e-invoice form from the ViewModel's state and routes user actions back to it. It
 * also handles dialogs, loading and success, and closing the screen.
 */
@Composable
fun ChangeToEInvoiceContent(
    viewModel: ChangeToEInvoiceViewModel,
) {
    val serviceProvider: WelnoliaServiceProvider = LocalServiceProvider.current
    // State is delegated, so each read of state below sees the latest value and triggers
    // recomposition when it changes.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current

    // remember has no keys, so the first lambda is kept for good and holds the navigator from the
    // first composition.
    val onSuccessFinish =
        remember {
            {
                navigator.popWithResult(
                    resultKey = CHANGE_TO_EINVOICE_RESULT,
                    result = Unit,
                )
            }
        }

    // Keeping initialize out of the plain composition body stops it from running again on every
    // recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    val dialogState = viewModel.dialogState.collectAsState().value

    // Every dismissal path calls removeDialog: closing through the handler, dismissing the alert
    // and the dialog's button. Any dialog value other than ChangeEInvoiceErrorDialog renders
    // nothing here.
    WelnoliaDialogHandler(
        dialog = dialogState,
        onClose = viewModel::removeDialog,
        content = {
            when (it) {
                is ChangeEInvoiceErrorDialog -> {
                    WelnoliaAlertDialog(
                        onDismiss = viewModel::removeDialog,
                        content = { ChangeEInvoiceErrorDialog(onClick = viewModel::removeDialog) },
                    )
                }
                else -> {}
            }
        },
    )

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            WelnoliaAppBar(
                title = stringResource(R.string.eInvoiceActivationTitle),
                hasBackingArrow = true,
                onBackClick = {
                    // After a successful change the screen is closed with a result
                    when (state.changeToEInvoiceRequest) {
                        is Success -> {
                            // The back arrow and the success screen's submit button both end here,
                            // so the caller gets the result whichever one the user taps.
                            onSuccessFinish.invoke()
                        }
                        else -> navigator.pop()
                    }
                },
            )
        },
        content = {
            pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler(
                reloadAction = viewModel::getAgreements,
                {},
                successScreen = {
                    val changeToEInvoiceRequest = state.changeToEInvoiceRequest
                    FullScreenLoadingWithSuccessScreen(
                        async = changeToEInvoiceRequest,
                        successMessage = stringResource(R.string.successEInvoiceActivationText),
                        submitButtonText = stringResource(R.string.endButtonText),
                        onSubmitClick = { onSuccessFinish.invoke() },
                    ) {
                        // The outer column scrolls with the remembered scrollState, so the form
                        // keeps its scroll position across recompositions.
                        Column(
                            modifier =
                                Modifier
                                    .fillMaxSize()
                                    .verticalScroll(scrollState)
                                    .padding(horizontal = 14.dp),
                        ) {
                            Column(
                                modifier =
                                    Modifier
                                        .background(WelnoliaTheme.colors.colorWhite)
                                        .padding(horizontal = 14.dp),
                            ) {
                                // ENTER EMAIL FRAGMENT
                                Text(
                                    text = stringResource(R.string.enterEInvoiceEmailAddressTitle),
                                    style = WelnoliaTheme.typography.bold16,
                                )
                                Spacer(modifier = Modifier.height(14.dp))
                                // The input value comes from state.emailInput and every edit goes
                                // to onEmailChange, so the ViewModel owns the text and the enabled
                                // state.
                                WelnoliaInputField(
                                    input = state.emailInput,
                                    onValueChange = viewModel::onEmailChange,
                                    label = stringResource(R.string.emailAddressInboxTitle),
                                    keyboardOptions =
                                        KeyboardOptions(
                                            keyboardType = KeyboardType.Email,
                                            imeAction = ImeAction.Send,
                                        ),
                                    keyboardActions =
                                        KeyboardActions(
                                            onSend = {
                                                focusManager.clearFocus()
                                                if (state.isButtonEnabled) {
                                                    // The isButtonEnabled check keeps the keyboard Send
                                                    // action in line with the Save button, so Send
                                                    // cannot submit while Save is disabled.
                                                    viewModel.onSaveChanges()
                                                }
                                            },
                                        ),
                                )
                                Spacer(modifier = Modifier.height(14.dp))

                                // AGREEMENTS FRAGMENT
                                Text(
                                    text = stringResource(R.string.agreementsViewTitle),
                                    style = WelnoliaTheme.typography.bold14,
                                )

                                Spacer(modifier = Modifier.height(14.dp))
                                WelnoliaDivider()
                                Spacer(modifier = Modifier.height(14.dp))
                                // When agreements is null, no rows render; each agreement gets its
                                // own checkbox row.
                                state.agreements?.forEach {
                                    val changeAgreementChecked = viewModel::onCheckAgreementChange
                                    // Keyed on the navigator and the agreement, so each row keeps
                                    // a stable click lambda that opens that agreement's PDF.
                                    val onAgreementCheckClick =
                                        remember(navigator, it) {
                                            {
                                                // The PDF screen is pushed on top, so going back
                                                // from it returns to this form.
                                                val agreementScreen = PdfScreen.create(PdfType.Agreement(it.id))
                                                navigator.push(agreementScreen)
                                            }
                                        }

                                    // Checkbox changes go to onCheckAgreementChange, which updates
                                    // the agreement state in the ViewModel.
                                    WelnoliaAcceptAgreement(
                                        agreement = it,
                                        onCheckedChange = changeAgreementChecked,
                                        onAgreementCheckClick = onAgreementCheckClick,
                                    )
                                }

                                Spacer(modifier = Modifier.height(20.dp))
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    // BUTTONS
                                    Spacer(modifier = Modifier.weight(1f))

                                    WelnoliaButtonSecondary(
                                        text = stringResource(R.string.cancelButtonText),
                                        onClick = remember(serviceProvider, navigator) {
                                            {
                                                // The cancel event is logged before popping, and the
                                                // screen closes without a result.
                                                serviceProvider.logEvent(R.string.analyticsCancelEInvoiceChangeAction)
                                                navigator.pop()
                                            }
                                        },
                                        modifier =
                                        Modifier
                                            .height(33.dp)
                                            .width(72.dp),
                                        textStyle = WelnoliaTheme.typography.bold12,
                                    )
                                    Spacer(modifier = Modifier.width(14.dp))
                                    // Enabled only when state.isButtonEnabled is true, the same
                                    // condition the keyboard Send action checks.
                                    WelnoliaButtonPrimary(
                                        text = stringResource(R.string.saveButtonText),
                                        onClick = remember(focusManager, viewModel) {
                                            {
                                                // Clearing focus first drops focus from the email
                                                // field before the save request starts.
                                                focusManager.clearFocus()
                                                viewModel.onSaveChanges()
                                            }
                                        },
                                        modifier =
                                        Modifier
                                            .height(33.dp)
                                            .width(72.dp),
                                        isEnabled = state.isButtonEnabled,
                                    )
                                }
                            }
                        }
                    }
                },
            )
        },
    )
}
