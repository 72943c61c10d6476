/*
 * Shows the screen where a customer switches a contract to e-invoices by entering an email address
 * and accepting agreements. The screen object builds its view model from the customer's ID numbers
 * and passes it to ChangeToEInvoiceContent. That function starts the view model once, shows its
 * dialogs and renders its state. Rendering is layered: the agreements request is handled first,
 * then the change request decides between the form and a success view. Leaving returns a result
 * under CHANGE_TO_EINVOICE_RESULT only after a successful change; cancelling, or going back before
 * success, just pops.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice

import androidx.compose.runtime.Composable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult
import pl.welnolia.mtauron.coreUi.WelnoliaAcceptAgreement
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.LocalFirebaseProvider
import pl.welnolia.mtauron.features.common.pdf.PdfScreen
import pl.welnolia.mtauron.features.common.pdf.models.PdfType
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement
import pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice.ChangeToEInvoiceViewModel.ChangeToEInvoiceState

/**
 * The constructor is private, so instances come only from create, which wraps the ID numbers in
 * ChangeToEInvoiceParameters.
 */
@Serializable
@Parcelize
class ChangeToEInvoiceScreen private constructor(
    private val parameters: ChangeToEInvoiceParameters,
) : UniqueScreen(), ScreenAnalytics {
    /**
     * Builds a new AnalyticsScreenModel on each read, always with the same screen name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel("Aktywacja_e-faktury")

    @Composable
    override fun Content() {
        // The screen's parameters go to Koin as injection parameters, so the view model gets the
        // customer's ID numbers when it is created.
        val viewModel = koinViewModel<ChangeToEInvoiceViewModel>(
            parameters = { parametersOf(parameters) },
        )
        ChangeToEInvoiceContent(
            viewModel,
        )
    }

    companion object {
        fun create(customerIDNumbers: CustomerIDNumbers): ChangeToEInvoiceScreen = ChangeToEInvoiceScreen(
            ChangeToEInvoiceParameters(
                customerIDNumbers = customerIDNumbers,
            ),
        )
    }
}

/**
 * The key under which this screen returns Unit to the previous screen, which must read the same
 * key to learn that the change succeeded.
 */
internal const val CHANGE_TO_EINVOICE_RESULT = "CHANGE_TO_EINVOICE_RESULT"

@Composable
internal fun ChangeToEInvoiceContent(
    viewModel: ChangeToEInvoiceViewModel
) {
    val firebaseProvider = LocalFirebaseProvider.current
    // This function recomposes whenever the view model's state changes, so the callbacks below
    // that capture state are rebuilt with current values.
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val scrollState = rememberScrollState()
    val focusManager = LocalFocusManager.current
    // Leaves the screen and reports the completed change to the previous screen
    val onConfirm: () -> Unit = remember {
        {
            navigator.popWithResult(
                key = CHANGE_TO_EINVOICE_RESULT,
                result = Unit
            )
        }
    }

    // Runs initialize once for this screen rather than on every recomposition.
    WelnoliaSingleTimeEffect {
        viewModel.initialize()
    }

    // Dialogs come from a separate dialogState flow, not from the main state, and removeDialog is
    // the only way given here to clear them.
    WelnoliaDialogHandler(
        dialogState = viewModel.dialogState.collectAsState().value,
        removeDialog = viewModel::removeDialog,
        content = { dialog ->
            ChangeToEInvoiceContentDialog(viewModel, dialog)
        }
    )

    // The app bar's back arrow goes through onChangeResult, so after a successful change it
    // returns the result the same way the success button does.
    WelnoliaScaffold(
        topBar = {
            changeToEInvoiceAppBar(
                state = state,
                navigator = navigator,
                onBack = onConfirm
            )
        },
        modifier = Modifier.clearFocusOnClick()
    ) {
        // The form is reached only through this handler over the agreements request. getAgreements
        // and WelnoliaLoading are passed as the second and third arguments, and the handler's
        // parameter order fixes their roles.
        FullscreenAsyncHandler(
            state.getAgreementsRequest,
            {
                viewModel.getAgreements()
            },
            { WelnoliaLoading() }
        ) {
            renderChangeRequest(
                state,
                onConfirm = onConfirm,
                scrollState = scrollState,
                viewModel = viewModel,
                focusManager = focusManager,
                navigator = navigator,
                firebaseProvider = firebaseProvider,
            )
        }
    }
}

@Composable
private fun ChangeToEInvoiceContentDialog(viewModel: ChangeToEInvoiceViewModel, dialog: WelnoliaDialog) {
    // Only the e-invoice error dialog is drawn. Any other WelnoliaDialog falls to the empty branch
    // and shows nothing while it stays in dialogState.
    when (dialog) {
        is ChangeEInvoiceErrorDialog -> {
            // Dismissing the alert and pressing its close button both call removeDialog, so the
            // dialog itself offers no retry.
            WelnoliaAlertDialog(viewModel::removeDialog) {
                ChangeEInvoiceErrorDialog(onPrimaryClick = viewModel::removeDialog)
            }
        }

        else -> {}
    }
}

/**
 * Logs the cancel event, then pops without a result, so the previous screen gets nothing under
 * CHANGE_TO_EINVOICE_RESULT.
 */
private fun onCancelClick(
    firebaseProvider: WelnoliaFirebaseProvider,
    navigator: Navigator,
): () -> Unit = {
    firebaseProvider.logEvent("Anuluj_zmianę_na_eFakturę")
    navigator.pop()
}

/**
 * Clears focus first so the email field loses the keyboard before saving. Unlike onKeyboardDone,
 * it does not check isButtonEnabled and relies on the primary button being disabled.
 */
private fun onSaveClick(
    focusManager: FocusManager,
    contractDetailsViewModel: ChangeToEInvoiceViewModel,
): () -> Unit = {
    focusManager.clearFocus()
    contractDetailsViewModel.onSaveChanges()
}

/**
 * The keyboard's Send action bypasses the disabled button, so this checks isButtonEnabled itself.
 * It reads the state captured at composition, which stays current because the form rebuilds this
 * lambda on each state change.
 */
private fun onKeyboardDone(
    focusManager: FocusManager,
    contractDetailsViewModel: ChangeToEInvoiceViewModel,
    state: ChangeToEInvoiceState
): KeyboardActionScope.() -> Unit = {
    focusManager.clearFocus()
    if (state.isButtonEnabled) {
        contractDetailsViewModel.onSaveChanges()
    }
}

@Composable
private fun changeToEInvoiceAppBar(
    state: ChangeToEInvoiceState,
    navigator: Navigator,
    onBack: () -> Unit
) {
    WelnoliaAppBar(
        stringResource(Res.string.change_to_einvoice_navbar_title),
        true,
        onNavigateClick = {
            onChangeResult(onBack, navigator, state)
        }
    )
}

@Composable
private fun renderChangeRequest(
    state: ChangeToEInvoiceState,
    onConfirm: () -> Unit,
    scrollState: ScrollState,
    viewModel: ChangeToEInvoiceViewModel,
    focusManager: FocusManager,
    navigator: Navigator,
    firebaseProvider: WelnoliaFirebaseProvider,
) {
    // The change request's state decides, inside FullScreenLoadingWithSuccessScreen, whether the
    // form or the success view shows. The success button calls onConfirm, which pops with the
    // result.
    val request = state.changeToEInvoiceRequest
    val successText = stringResource(Res.string.success)
    // The success view gets an empty subtitle, taken from the empty string resource.
    val emptyString = stringResource(Res.string.empty)
    FullScreenLoadingWithSuccessScreen(
        state = request,
        successTitle = successText,
        successSubtitle = emptyString,
        successButtonText = stringResource(Res.string.endButtonText),
        onSuccessAction = {
            onConfirm()
        },
        content = {
            changeToEInvoiceForm(
                scrollState,
                viewModel,
                focusManager,
                state,
                navigator,
                firebaseProvider
            )
        },
    )
}

@Composable
private fun changeToEInvoiceForm(
    scrollState: ScrollState,
    viewModel: ChangeToEInvoiceViewModel,
    focusManager: FocusManager,
    state: ChangeToEInvoiceState,
    navigator: Navigator,
    firebaseProvider: WelnoliaFirebaseProvider
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(14.dp),
    ) {
        Column(
            modifier = Modifier
                .background(WelnoliaTheme.colors.colorWhite, RectangleShape)
                .padding(14.dp),
        ) {
            Text(
                text = stringResource(Res.string.change_to_einvoice_header),
                style = WelnoliaTheme.typography.bold16()
            )
            Spacer(Modifier.height(14.dp))
            // The field's content comes from state.emailInput, and each edit goes to
            // onEmailChange. The keyboard offers a Send action wired to onKeyboardDone.
            WelnoliaInputField(
                inputFieldState = state.emailInput,
                onValueChange = viewModel::onEmailChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions(
                    onSend = onKeyboardDone(focusManager, viewModel, state)
                ),
                label = stringResource(Res.string.change_to_einvoice_email_label),
            )
            Spacer(Modifier.height(14.dp))
            Text(
                text = stringResource(Res.string.change_to_einvoice_info),
                style = WelnoliaTheme.typography.bold14()
            )
            Spacer(Modifier.height(14.dp))
            WelnoliaDivider()
            Spacer(Modifier.height(14.dp))

            val agreements = state.agreements
            // A null list draws no agreements; otherwise every agreement gets its own row.
            when (agreements) {
                is List<Agreement> -> {
                    // Each row reports ticks to onCheckAgreementChange. Its details link pushes a
                    // PdfScreen for that agreement's id on top of this screen, so going back
                    // returns to the form as it was.
                    agreements.forEach { agreement ->
                        WelnoliaAcceptAgreement(
                            model = agreement,
                            onCheckChanged = viewModel::onCheckAgreementChange,
                            onDetailsClick = {
                                navigator.push(
                                    PdfScreen.create(
                                        pdfType = PdfType.Agreement(agreementId = agreement.id)
                                    )
                                )
                            },
                        )
                    }
                }

                null -> Unit
            }

            Spacer(Modifier.height(20.dp))
            Row {
                // The weighted spacer takes the free width, which pushes both buttons to the right
                // edge.
                Spacer(Modifier.weight(1f))
                // isButtonEnabled gates only the confirm button; cancel can always be clicked.
                val isEnabled = state.isButtonEnabled
                WelnoliaButtonSecondary(
                    modifier = Modifier
                        .height(33.dp)
                        .width(72.dp),
                    text = stringResource(Res.string.cancel),
                    onClick = onCancelClick(
                        firebaseProvider,
                        navigator
                    ),
                    textStyle = WelnoliaTheme.typography.bold12()
                )
                Spacer(Modifier.width(14.dp))
                WelnoliaButtonPrimary(
                    modifier = Modifier
                        .height(33.dp)
                        .width(72.dp),
                    text = stringResource(Res.string.confirm),
                    onClick = onSaveClick(focusManager, viewModel),
                    enabled = isEnabled,
                    textStyle = WelnoliaTheme.typography.bold12()
                )
            }
        }
    }
}

private fun onChangeResult(
    onConfirm: () -> Unit,
    navigator: Navigator,
    state: ChangeToEInvoiceState
) {
    // Going back after a successful change runs onConfirm, so the result reaches the previous
    // screen. In every other request state it only pops.
    when (state.changeToEInvoiceRequest) {
        is Success -> onConfirm.invoke()
        else -> navigator.pop()
    }
}
