/*
 * Defines the screen where a user orders a phone call-back, together with the composable that
 * draws it. The screen gets an OrderPhoneViewModel from Koin, built with its OrderPhoneParameters,
 * and hands it to OrderPhoneContent. The content reads the view model's state to draw the screen.
 * It shows a loader until phoneRequest stops being Incomplete, then shows a form inside a success
 * wrapper driven by orderPhoneRequest. Typing, the consent switch and the order button each call
 * into the view model. Separately, dialogState is watched so that a queued OrderPhoneErrorDialog
 * appears as an alert. Parcelling the screen writes and reads only its parameters.
 */
package pl.welnolia.mtauron.features.fab.orderPhone

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.models.AnalyticsScreenModel
import pl.welnolia.mtauron.core.models.ScreenAnalytics
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Incomplete
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.WelnoliaSwitch
import pl.welnolia.mtauron.coreUi.WelnoliaTopBar
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonPrimary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialog
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaDialogHandler
import pl.welnolia.mtauron.coreUi.extensions.clearFocusOnClick
import pl.welnolia.mtauron.coreUi.inputField.WelnoliaInputPhoneNumber
import pl.welnolia.mtauron.coreUi.state.FullScreenLoadingWithSuccessScreen
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.common.inAppWebView.InAppWebViewScreen
import app.resources.successButtonLabel
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ic_info
import mtauron.composeapp.generated.resources.order_phone_button
import mtauron.composeapp.generated.resources.order_phone_consent
import mtauron.composeapp.generated.resources.order_phone_info
import mtauron.composeapp.generated.resources.order_phone_subtitle
import mtauron.composeapp.generated.resources.order_phone_success_description
import mtauron.composeapp.generated.resources.order_phone_success_title
import mtauron.composeapp.generated.resources.order_phone_terms
import mtauron.composeapp.generated.resources.order_phone_title
import mtauron.composeapp.generated.resources.phone_number

/**
 * The constructor is private, so an instance can only come from create or from the Parcel Creator.
 */
@Serializable
internal class OrderPhoneScreen private constructor(
    private val parameters: OrderPhoneParameters,
) : UniqueScreen(),
    ScreenAnalytics {
    @Composable
    override fun Content() {
        // parametersOf hands this screen's parameters to the Koin definition of the view model.
        // This is how the isAuthorized flag reaches it.
        val viewModel: OrderPhoneViewModel = koinViewModel {
            parametersOf(parameters)
        }
        OrderPhoneContent(viewModel)
    }

    /**
     * The getter builds a new AnalyticsScreenModel with a fixed event name on every access.
     */
    override val viewModel get() = AnalyticsScreenModel("Otwarcie_widoku_zamówienia_rozmowy")

    override fun describeContents() = 0

    /**
     * Only the parameters are written. Creator.createFromParcel reads them back through
     * OrderPhoneParameters.CREATOR, so any field added to the screen must be written here and read
     * there in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parameters.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderPhoneScreen> = Creator()

        /**
         * This is the public entry point. It wraps the flag in OrderPhoneParameters before calling
         * the private constructor.
         */
        fun create(isAuthorized: Boolean) = OrderPhoneScreen(OrderPhoneParameters(isAuthorized))
    }

    class Creator : Parcelable.Creator<OrderPhoneScreen> {
        override fun createFromParcel(parcel: Parcel) =
            OrderPhoneScreen(OrderPhoneParameters.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int) = arrayOfNulls<OrderPhoneScreen>(size)
    }
}

@Composable
fun OrderPhoneContent(
    model: OrderPhoneViewModel,
) {
    // The Orbit state is collected as Compose state, so every state the view model emits
    // recomposes this tree.
    val state by model.collectAsState()
    // currentOrThrow throws if this composable is placed outside a Voyager navigator. The
    // navigator is needed to pop on success and to push the terms page.
    val navigator = LocalNavigator.currentOrThrow
    val focusManager = LocalFocusManager.current
    // initialize() is handed to this effect rather than called in the body, because the body runs
    // again on every recomposition.
    WelnoliaSingleTimeEffect { model.initialize() }
    // dialogState is a flow separate from the main state. Only OrderPhoneErrorDialog gets content
    // here. Dismissing it and pressing its button both call removeDialog, which takes it out of
    // the state.
    WelnoliaDialogHandler(
        dialogState = model.dialogState.collectAsState().value,
        removeDialog = model::removeDialog,
        content = {
            if (it is OrderPhoneErrorDialog) {
                WelnoliaAlertDialog(
                    onDismissRequest = model::removeDialog,
                    content = { OrderPhoneErrorDialog(model::removeDialog) },
                )
            }
        },
    )
    WelnoliaScaffold(
        modifier = Modifier.clearFocusOnClick(),
        topBar = { WelnoliaTopBar(title = stringResource(Res.string.order_phone_title)) },
        containerColor = WelnoliaTheme.colors.colorWhite,
        content = {
            AnimatedContent(
                targetState = state.phoneRequest,
                label = "",
            ) {
                // The animation is keyed on phoneRequest. While it is Incomplete a loader is
                // shown, and any other value switches to the form.
                if (it is Incomplete) {
                    WelnoliaLoading()
                } else {
                    // The form is the trailing lambda, and the wrapper is driven by
                    // orderPhoneRequest. Its success action pops this screen off the navigator,
                    // returning to whatever screen pushed it.
                    FullScreenLoadingWithSuccessScreen(
                        state = state.orderPhoneRequest,
                        successTitle = stringResource(Res.string.order_phone_success_title),
                        successSubtitle = stringResource(Res.string.order_phone_success_description),
                        successButtonText = stringResource(successButtonLabel),
                        onSuccessAction = { navigator.pop() },
                    ) {
                        // verticalScroll comes before padding, so the 32 dp padding sits inside
                        // the scrolled content and scrolls with it.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(32.dp),
                        ) {
                            Text(
                                text = stringResource(Res.string.order_phone_subtitle),
                                style = WelnoliaTheme.typography.regular16(),
                            )
                            Spacer(Modifier.height(24.dp))
                            // At the moment of the check, state.phoneInput still holds the old
                            // value, because onPhoneChange is called afterwards. So going from
                            // "12345678" (8 characters) to "123456789" (9) clears focus. Editing a
                            // number that already has 9 characters does not, because the old
                            // length is already 9.
                            WelnoliaInputPhoneNumber(
                                inputFieldState = state.phoneInput,
                                onValueChange = { phoneNumber ->
                                    // Hide the keyboard once the number has just been completed
                                    if (phoneNumber.length == 9 &&
                                        state.phoneInput.value.length < 9
                                    ) {
                                        focusManager.clearFocus()
                                    }
                                    model.onPhoneChange(phoneNumber)
                                },
                                label = stringResource(Res.string.phone_number),
                            )
                            Spacer(Modifier.height(24.dp))
                            Row {
                                Image(
                                    painter = painterResource(Res.drawable.ic_info),
                                    contentDescription = null,
                                )
                                Spacer(Modifier.width(20.dp))
                                Text(
                                    text = stringResource(Res.string.order_phone_info),
                                    style = WelnoliaTheme.typography.regular12(),
                                )
                            }
                            Spacer(Modifier.height(20.dp))
                            WelnoliaDivider()
                            Spacer(Modifier.height(24.dp))
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = stringResource(Res.string.order_phone_consent),
                                    modifier = Modifier.weight(1f),
                                    style = WelnoliaTheme.typography.regular14(),
                                )
                                Spacer(Modifier.width(60.dp))
                                // The switch only shows state.isChecked. A toggle reaches the
                                // screen only after onCheckChanged updates the view model's state.
                                WelnoliaSwitch(
                                    checked = state.isChecked,
                                    onCheckedChange = model::onCheckChanged,
                                )
                            }
                            // The web page to open is taken from state.orderCallWebViewLink when
                            // the button is clicked, not when the screen is composed.
                            WelnoliaButtonText(
                                modifier = Modifier.padding(vertical = 8.dp),
                                text = stringResource(Res.string.order_phone_terms),
                                onClick = {
                                    navigator.push(
                                        InAppWebViewScreen.create(
                                            false,
                                            url = state.orderCallWebViewLink,
                                        ),
                                    )
                                },
                                textColor = WelnoliaTheme.colors.primary,
                                textStyle = WelnoliaTheme.typography.bold16(),
                            )
                            Spacer(Modifier.height(20.dp))
                            WelnoliaDivider()
                            Spacer(Modifier.height(16.dp))
                            // Focus is cleared before orderPhoneCall is started, which closes any
                            // open keyboard. Whether the button can be pressed is decided by the
                            // view model through state.isButtonEnabled.
                            WelnoliaButtonPrimary(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(58.dp),
                                text = stringResource(Res.string.order_phone_button),
                                onClick = {
                                    focusManager.clearFocus()
                                    model.orderPhoneCall()
                                },
                                enabled = state.isButtonEnabled,
                            )
                        }
                    }
                }
            }
        },
    )
}
