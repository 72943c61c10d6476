package pl.welnolia.mtauron.features.main.energyAdvisor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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

@Composable
fun EnergyAdvisorContent(model: EnergyAdvisorViewModel) {
    val state by model.collectAsState()
    val navigator = LocalNavigator.currentOrThrow
    WelnoliaSingleTimeEffect(action = { model.getEneryAdvisorLink() })
    // Remembered so the login flag and web history survive recomposition.
    val welnoliaWebViewAppState = remember { mutableStateOf(WelnoliaWebViewAppState(isLoginRequestDone = false)) }
    // While the web view has history, back steps through the page history; otherwise the back
    // press goes to the default handling.
    BackHandler(enabled = welnoliaWebViewAppState.value.canGoBack) { welnoliaWebViewAppState.value.goBack() }
    WelnoliaScaffold(
        topBar = {
            WelnoliaAppBar(
                title = stringResource(StringResources.title),
                showNavigationAction = true,
                onNavigateClick = navigator::pop
            )
        },
        content = {
            pl.welnolia.mtauron.coreUi.state.FullscreenAsyncHandler(
                state = state.webViewTokenRequest, onReload = model::getEneryAdvisorLink,
                loading = {}
            ) { val result: EnergyAdvisorModel = this
                WelnoliaWebView(
                    webViewState = welnoliaWebViewAppState,
                    countLoginInBackstack = true,
                    onPageStarted = { _, loadUrl ->
                        // The energy advisor page is opened only once, after the login request
                        if (!welnoliaWebViewAppState.value.isLoginRequestDone) {
                            // Set the flag before loading, so the advisor page's own load, or any
                            // later one, does not redirect again and loop.
                            welnoliaWebViewAppState.value = welnoliaWebViewAppState.value.copy(isLoginRequestDone = true)
                            // The first intercepted load after the login URL switches to the
                            // advisor link.
                            loadUrl(result.energyAdvisorUrl)
                        }
                    },
                    onCreated = { loadUrl -> loadUrl(result.loginUrl) }
                )
            }
        }
    )
}
