/*
 * Shows the energy advisor page in a web view inside the app scaffold. The screen gets its view
 * model from Koin, using its customer IDs. The content then asks the view model for the links. The
 * async handler shows the request state and offers a retry, and on success it shows the web view.
 * The web view loads the login URL on a login request, then opens the advisor URL after the first
 * page finish.
 */
package pl.welnolia.mtauron.features.energyAdvisor

import android.os.Parcelable

import androidx.compose.runtime.Composable

import kotlinx.parcelize.Parcelize

import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf

import pl.welnolia.mtauron.core.voyager.UniqueScreen
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers
import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.composeUi.WelnoliaAppBar
import pl.welnolia.mtauron.composeUi.WelnoliaScaffold
import pl.welnolia.mtauron.composeUi.WelnoliaSingleTimeEffect
import pl.welnolia.mtauron.composeUi.state.FullscreenAsyncHandler
import pl.welnolia.mtauron.composeUi.webView.WelnoliaWebView
import pl.welnolia.mtauron.composeUi.webView.WelnoliaWebViewAppState

@Parcelize
class EnergyAdvisorScreen(
    private val customerIDNumbers: CustomerIDNumbers,
) : UniqueScreen(), Parcelable {

    @Composable
    override fun Content() {
        // Koin hands this parameters object to the view model's construction, so the customer IDs
        // held by the screen reach the link request.
        val viewModel = koinViewModel<EnergyAdvisorViewModel> {
            parametersOf(EnergyAdvisorParameters(customerIDNumbers))
        }

        EnergyAdvisorContent(viewModel)
    }

}

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun EnergyAdvisorContent(
    viewModel: EnergyAdvisorViewModel
) {
    val state by viewModel.collectAsState()
    val navigator = LocalNavigator.currentOrThrow

    // The same method is also passed below as the handler's retry action.
    WelnoliaSingleTimeEffect { viewModel.getEneryAdvisorLink() }

    // Remembered so the login-done flag and back history survive recomposition; updates replace it
    // with copies, which Compose observes as state changes.
    val webViewState = remember { mutableStateOf(WelnoliaWebViewAppState()) }

    // While the web page has history, system back steps back inside the web view; otherwise the
    // handler is disabled and back falls to outer handlers.
    BackHandler(
        enabled = webViewState.value.canGoBack,
        onBack = { webViewState.value.goBack() }
    )

    // The app bar back arrow pops the screen even when the web view has its own history.
    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(id = R.string.energy_advisor),
                isBackTitle = true,
                onBack = navigator::pop,
            )
        },
        content = {
            FullscreenAsyncHandler(
                state.webViewTokenRequest,
                viewModel::getEneryAdvisorLink,
                {},
                onSuccess = { result ->
                    WelnoliaWebView(
                        viewModelState = webViewState,
                        javaScriptEnabled = true,
                        onPageFinished = { webView, _ ->
                            // Open the advisor page only once, after the login page has finished
                            if (!webViewState.value.isLoginRequestDone) {
                                // Set before loading so that the page finish fired by the advisor
                                // URL itself sees the flag and does not load it again in a loop.
                                webViewState.value = webViewState.value.copy(isLoginRequestDone = true)
                                // The login URL arrives through onLoginRequest; only after that
                                // page finishes does this advisor URL load.
                                webView?.loadUrl(result.energyAdvisorUrl)
                            }
                        },
                        onLoginRequest = { webView -> webView.loadUrl(result.loginUrl) }
                    )
                }
            )
        }
    )
}
