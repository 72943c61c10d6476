/*
 * Shows a form for replacing the e-mail address on a contract, as a Voyager screen that can be
 * written to a Parcel. The screen holds its ChangeEmailParameters and hands them to a Koin-created
 * ChangeEmailViewModel. ChangeEmailContent then draws the view model's state: the old address in a
 * disabled field, two fields for the new address and a submit button. Dialogs from the view
 * model's dialogState are drawn over the form. Once the change request is a Success, both system
 * back and the app-bar back pop the screen with CHANGE_EMAIL_RESULT, so the previous screen learns
 * of the change.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeEmail

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.parcelize.parcelableCreator
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.core.voyager.AnalyticsViewModel
import pl.welnolia.mtauron.core.voyager.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.text.input.KeyboardType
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
import pl.welnolia.mtauron.composeUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.composeUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.composeUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.core.InputFieldState
import pl.welnolia.mtauron.core.state.Success
import pl.welnolia.mtauron.core.voyager.popWithResult

/**
 * The constructor is private, so instances come only from create or from CREATOR. Parcelable is
 * written by hand and stores nothing but the parameters.
 */
class ChangeEmailScreen private constructor(
    private val parameters: ChangeEmailParameters,
) : UniqueScreen(), ScreenAnalytics,
    Parcelable {

    @Composable
    override fun Content() {
        // parametersOf passes the screen's parameters to the view model's Koin definition.
        val viewModel =
            koinViewModel<ChangeEmailViewModel> { parametersOf(parameters) }

        return ChangeEmailContent(viewModel)
    }

    /**
     * Analytics reports this screen under the string resource id given as screenName.
     */
    override fun getViewModel(): AnalyticsViewModel =
        AnalyticsViewModel(
            screenName = R.string.analyticsOpenChangeEInvoiceEmailAddressView
        )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the parameters are written, and createFromParcel reads them back with their generated
     * creator, so the two must stay in step. A field added to the screen itself would be lost when
     * it is restored from a parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        /**
         * Wraps the three values in ChangeEmailParameters; this is the public way to build the
         * screen.
         */
        fun create(
            customerIDNumbers: CustomerIDNumbers,
            currentEmail: String,
            isEmailAddressRemovable: Boolean
        ) = ChangeEmailScreen(
            parameters = ChangeEmailParameters(
                customerIDNumbers = customerIDNumbers,
                currentEmail = currentEmail,
                isEmailAddressRemovable = isEmailAddressRemovable
            )
        )

        @JvmField
        val CREATOR: Parcelable.Creator<ChangeEmailScreen> =
            object : Parcelable.Creator<ChangeEmailScreen> {
                override fun createFromParcel(source: Parcel): ChangeEmailScreen {
                    // Reads exactly what writeToParcel wrote, using the creator that @Parcelize
                    // generates for ChangeEmailParameters.
                    val parameters =
                        parcelableCreator<ChangeEmailParameters>().createFromParcel(source)
                    return ChangeEmailScreen(parameters = parameters)
                }

                override fun newArray(size: Int): Array<ChangeEmailScreen?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Key that popWithResult uses to report a finished change; the screen that receives the result
 * must use the same key.
 */
const val CHANGE_EMAIL_RESULT = "CHANGE_EMAIL_RESULT"

@Composable
fun ChangeEmailContent(viewModel: ChangeEmailViewModel) {
    // Orbit's collectAsState turns the view model's container state into Compose state, so each
    // new state recomposes this content.
    val state by viewModel.collectAsState()
    val focusManager = LocalFocusManager.current
    val navigator = LocalNavigator.currentOrThrow

    // Closes the screen and reports the completed change to the previous screen
    val onSuccessFinishScreen = remember { { navigator.popWithResult(CHANGE_EMAIL_RESULT, Unit) } }
    // Enabled only after the request is a Success, so system back then returns the result. Before
    // that, the navigator's normal back handling pops the screen without a result.
    BackHandler(enabled = state.changeEmailRequest is Success) {
        onSuccessFinishScreen()
    }

    val dialogState by viewModel.dialogState.collectAsState()

    // Each dialog branch is dismissed through removeDialog, so dialogState is cleared whichever
    // way the dialog closes.
    WelnoliaDialogHandler(
        dialog = dialogState,
        onDismiss = viewModel::removeDialog
    ) { dialog ->
        when (dialog) {
            is WelnoliaDataChangeFailureDialog -> {
                // The try-again button only removes the dialog; the user must submit the form
                // again.
                WelnoliaAlertDialog(
                    onDismiss = viewModel::removeDialog,
                    content = {
                        WelnoliaDataChangeFailureDialog(onTryAgain = viewModel::removeDialog)
                    }
                )
            }
            is DeleteEmailDialog -> {
                // On confirm, the dialog is removed before onConfirmChange runs. Any dialog that
                // onConfirmChange sets is therefore not cleared by this removal.
                WelnoliaAlertDialog(
                    onDismiss = viewModel::removeDialog,
                    content = {
                        DeleteEmailDialog(
                            onConfirm = {
                                viewModel.removeDialog()
                                viewModel.onConfirmChange()
                            },
                            onDismiss = viewModel::removeDialog
                        )
                    }
                )
            }
            else -> {}
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        appBar = {
            WelnoliaAppBar(
                title = stringResource(R.string.changeEmailAddressViewTitle),
                showBack = true,
                onLeadingClick = {
                    if (state.changeEmailRequest is Success) {
                        // With a successful request, the app-bar back behaves like the enabled
                        // BackHandler and pops with the result. Otherwise it is a plain pop.
                        onSuccessFinishScreen.invoke()
                    } else {
                        navigator.pop()
                    }
                }
            )
        },
        containerColor = WelnoliaTheme.colors.colorWhite,
    ) {
        // Takes the request state and uses the form below as its content. Its onSuccess, labelled
        // with the end-button text, finishes the screen with the result, as both back paths do.
        FullScreenLoadingWithSuccessScreen(
            request = state.changeEmailRequest,
            loadingText = stringResource(R.string.successChangeEmailAddressText),
            buttonText = stringResource(R.string.endButtonText),
            onSuccess = { onSuccessFinishScreen() }
        ) {
            Column(
                modifier =
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 30.dp)
                        .padding(top = 40.dp, bottom = 24.dp),
            ) {
                Text(
                    text = stringResource(R.string.changeEmailAddressTitleMessage),
                    style = WelnoliaTheme.typography.bold20
                )
                Spacer(Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(Modifier.height(20.dp))
                // The old address appears only as the hint of a disabled, empty field, so it is
                // shown but holds no value. onValueChange does nothing.
                WelnoliaInputField(
                    state = InputFieldState.EMPTY,
                    hint = state.previousEmail,
                    label = stringResource(R.string.enterOldEmailText),
                    onValueChange = {},
                    enabled = false,
                )
                Spacer(Modifier.height(14.dp))
                WelnoliaDivider()
                Spacer(Modifier.height(20.dp))
                // ImeAction.Next moves the keyboard on to the repeat field.
                WelnoliaInputField(
                    state = state.email,
                    onValueChange = viewModel::onEmailChange,
                    label = stringResource(R.string.setNewEmialAddressText),
                    hint = stringResource(R.string.emailInboxTitle),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
                )
                Spacer(Modifier.height(20.dp))
                // The keyboard's Send does the same as the button. It calls onButtonClick only
                // when isButtonEnabled is true, because the keyboard action is not gated by the
                // button's enabled flag.
                WelnoliaInputField(
                    state = state.repeatEmail,
                    onValueChange = viewModel::onRepeatEmailChange,
                    label = stringResource(R.string.repeatNewEmailAddressText),
                    hint = stringResource(R.string.emailInboxTitle),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Send),
                    keyboardActions = KeyboardActions(
                        onSend = {
                            focusManager.clearFocus()
                            if (state.isButtonEnabled())
                                viewModel.onButtonClick()
                        }
                    )
                )
                Spacer(Modifier.height(20.dp))
                Row {
                    // This weighted spacer takes the left half of the row, so the button fills the
                    // right half.
                    Spacer(Modifier.weight(1f))
                    WelnoliaButtonPrimary(
                        modifier = Modifier.weight(1f).height(58.dp),
                        text = stringResource(R.string.nextButtonText),
                        onClick = {
                            focusManager.clearFocus()
                            viewModel.onButtonClick()
                        },
                        enabled = state.isButtonEnabled()
                    )
                }
            }
        }
    }
}
