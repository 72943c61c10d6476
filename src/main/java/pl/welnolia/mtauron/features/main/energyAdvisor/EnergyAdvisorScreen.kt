/*
 * Shows the energy advisor web page for a customer, with an app bar that pops the screen. The
 * screen wraps its customer ID numbers in Koin parameters, gets an EnergyAdvisorViewModel, and
 * hands it to EnergyAdvisorContent. Once webViewTokenRequest yields an EnergyAdvisorModel, a web
 * view loads the login URL, and its first finished load switches to the advisor URL, guarded by a
 * remembered isLoginRequestDone flag.
 */
package pl.welnolia.mtauron.features.main.energyAdvisor

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.jetbrains.compose.resources.stringResource
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.coreUi.WelnoliaAppBar
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebView
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState
import androidx.activity.compose.BackHandler
import app.resources.StringResources

@Parcelize
@Serializable
class EnergyAdvisorScreen(
    private val customerIDNumbers: CustomerIDNumbers,
) : UniqueScreen(),
    Parcelable {
    @Composable
    override fun Content() {
        // Parameters for the view model, kept across recompositions of this screen
        val parameters: ParametersDefinition =
            remember(this) {
                {
                    // Koin invokes this lambda when it resolves the view model, so the parameters
                    // are built lazily.
                    parametersOf(EnergyAdvisorParameters(customerIDNumbers))
                }
            }
        // A null key and qualifier leave the lookup to the EnergyAdvisorViewModel type alone.
        val viewModel: EnergyAdvisorViewModel =
            koinViewModel(
                key = null, qualifier = null, parameters = parameters,
            )
        EnergyAdvisorContent(viewModel)
    }
}

@Composable
fun EnergyAdvisorContent(model: EnergyAdvisorViewModel) {
    // Recomposes on each Orbit state change; only webViewTokenRequest is read below.
    val state by model.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    // Requests the link pair; the same call serves as onReload for the async handler below.
    WelnoliaSingleTimeEffect(action = { model.getEneryAdvisorLink() })
    // Remembered without keys so the flag survives recomposition; it starts false so the first
    // finished load is treated as the login page.
    val welnoliaWebViewAppState = remember { mutableStateOf(WelnoliaWebViewAppState(isLoginRequestDone = false)) }
    // Back is intercepted only while the web view can go back, stepping through its pages.
    BackHandler(enabled = welnoliaWebViewAppState.value.canGoBack) { welnoliaWebViewAppState.value.goBack() }
    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(StringResources.energyAdvisorTitle),
                showNavigationAction = true,
                onNavigateClick = navigator::pop
            )
        },
        content = {
            pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler(
                state = state.webViewTokenRequest, onReload = model::getEneryAdvisorLink,
                loading = {}
            ) { val result: EnergyAdvisorModel = this
                // Built only when the handler has a result, since the empty loading slot shows
                // nothing; onCreated starts with the login URL.
                WelnoliaWebView(
                    webViewState = welnoliaWebViewAppState,
                    countLoginInBackstack = true,
                    onPageFinished = { _, loadUrl ->
                        // The advisor page is opened only once, after the login page has finished
                        if (!welnoliaWebViewAppState.value.isLoginRequestDone) {
                            // A new copy is assigned so Compose observes the change, and the flag
                            // is set before loading so the advisor page's own finish does not
                            // reload it.
                            welnoliaWebViewAppState.value = welnoliaWebViewAppState.value.copy(isLoginRequestDone = true)
                            // The first finished load, the login URL's, switches to the advisor
                            // link.
                            loadUrl(result.energyAdvisorUrl)
                        }
                    },
                    onCreated = { loadUrl -> loadUrl(result.loginUrl) }
                )
            }
        }
    )
}
