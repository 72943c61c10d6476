/*
 * Hosts the password-reset screen: the Voyager screen gets a view model from Koin with its flag,
 * and the content composable renders that model's Orbit state. The flag travels wrapped in
 * ForgotPasswordParameters and comes back through the view model's state, where it picks the
 * success button label. Email edits go to onEmailChanged, and both the keyboard Send action and
 * the button clear focus and then call onSend. Loading and success display are driven by the reset
 * request state and isSuccess, and the success button pops the navigator. Dialogs come from a
 * separate dialogState flow and are dismissed through removeDialog.
 */
package pl.welnolia.mtauron.features.common.forgotPassword

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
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
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Loading
import pl.welnolia.mtauron.coreUi.WelnoliaAnimations
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaToolbar
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputField
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import app.resources.ActionStrings
import app.resources.FieldStrings
import app.resources.StringResources
import app.resources.Strings

@Parcelize
@Serializable
class ForgotPasswordScreen(private val goBackToLoginIfSuccess: Boolean) : UniqueScreen(), ScreenAnalytics {
    /**
     * Unrelated to the Koin view model used in Content; a new analytics model is built on every
     * read, always with the same screen name.
     */
    override val viewModel: AnalyticsScreenModel
        get() = AnalyticsScreenModel(
            screenName = "Resetowanie_hasła",
        )

    @Composable
    override fun Content() {
        // Stores a lambda rather than its result, since koinViewModel takes a parameters
        // definition; keying on this screen keeps one lambda across recompositions of the same
        // screen instance.
        val parameters = remember(this) {
            { parametersOf(ForgotPasswordParameters(goBackToLoginIfSuccess = goBackToLoginIfSuccess)) }
        }
        // As with any Android ViewModel lookup, the parameters only matter when the instance is
        // first created; later recompositions get the existing view model back.
        val viewModel = koinViewModel<ForgotPasswordViewModel>(parameters = parameters)
        ForgotPasswordContent(viewModel)
    }
}

@Composable
internal fun ForgotPasswordContent(
    model: ForgotPasswordViewModel
) {
    // Kept as a State object and read through state.value, so the remembered callbacks below see
    // the current state rather than a snapshot from the first composition.
    val state = model.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    val focusManager = LocalFocusManager.current
    // Dialog state is a separate flow from the Orbit container state, collected with Compose's own
    // collectAsState.
    val dialogState by model.dialogState.collectAsState()

    // Shows whatever dialog the model exposes and hands dismissal back to removeDialog.
    WelnoliaDialogHandler(dialogState = dialogState, removeDialog = model::removeDialog)

    // The keyboard send action only submits when the form is valid
    val onSendImeAction: KeyboardActionScope.() -> Unit = remember {
        {
            focusManager.clearFocus()
            // The lambda is remembered once without keys, so isButtonEnabled must be read from
            // state.value at call time; capturing it directly would freeze its first value.
            if (state.value.isButtonEnabled) model.onSend()
        }
    }

    // Unlike the keyboard path, this handler does not check isButtonEnabled itself; it relies on
    // the button's enabled flag below.
    val onSendClick = remember {
        {
            focusManager.clearFocus()
            model.onSend()
        }
    }

    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = {
            WelnoliaToolbar(
                title = stringResource(
                    Strings.forgot_password_toolbar_title
                )
            )
        },
        containerColor = WelnoliaTheme.colors.colorWhite
    ) {
        // Wraps the form passed as the last lambda; the success button pops the navigator whatever
        // its label says.
        FullScreenLoadingWithSuccessScreen(
            successTitle = stringResource(StringResources.success_reset_password_email_sent),
            successButtonText = stringResource(
                if (state.value.goBackToLoginIfSuccess) {
                    Strings.log_out
                } else {
                    Strings.back
                }
            ),
            animations = WelnoliaAnimations.SEND_EMAIL,
            loadingVisible = state.value.resetPasswordRequest is Loading,
            visible = state.value.isSuccess,
            onSuccessAction = { navigator.pop() }
        ) {
            Column(
                modifier = Modifier.padding(24.dp)
            ) {
                Text(
                    text = stringResource(StringResources.reset_password_title),
                    style = WelnoliaTheme.typography.bold20()
                )
                Spacer(modifier = Modifier.height(24.dp))
                WelnoliaDivider()
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = stringResource(StringResources.reset_password_description),
                    style = WelnoliaTheme.typography.regular18()
                )
                Spacer(modifier = Modifier.height(30.dp))
                // Field state comes from the model; each keystroke goes to onEmailChanged, and the
                // Send IME action uses the guarded handler above.
                WelnoliaInputField(
                    inputFieldState = state.value.emailInputFieldState,
                    placeholder = stringResource(FieldStrings.email_placeholder),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onSend = onSendImeAction
                    ),
                    onValueChange = model::onEmailChanged
                )
                Spacer(modifier = Modifier.height(24.dp))
                // A weighted empty spacer and the weighted button split the row equally, so the
                // button sits in the right half.
                Row {
                    Spacer(modifier = Modifier.weight(1f))
                    WelnoliaButtonPrimary(
                        modifier = Modifier
                            .weight(1f)
                            .height(58.dp),
                        text = stringResource(ActionStrings.send),
                        onClick = onSendClick,
                        enabled = state.value.isButtonEnabled
                    )
                }
            }
        }
    }
}
