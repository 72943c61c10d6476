/*
 * Shows a loading indicator while the view model's token request is incomplete, then a web view.
 * When login is required, the web view loads the login URL first, and only once that page finishes
 * does it load the initial URL. Back presses walk the web history while it has entries.
 */
package pl.welnolia.mtauron.features.common.inAppWebView

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.orbitmvi.orbit.compose.collectAsState
import pl.welnolia.mtauron.core.state.Async
import pl.welnolia.mtauron.core.state.Incomplete
import pl.welnolia.mtauron.coreUi.WelnoliaScaffold
import pl.welnolia.mtauron.coreUi.state.WelnoliaLoading
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebView
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState
import pl.welnolia.mtauron.features.common.inAppWebView.components.InAppWebViewAppBar

@Composable
internal fun InAppWebViewContent(model: InAppWebViewViewModel) {
    val state by model.collectAsState()
    // Remembered without keys, so requireLogin is read only on first composition and the flag
    // survives recomposition.
    val appState = remember {
        mutableStateOf(
            WelnoliaWebViewAppState(
                // Without a required login there is no login request to wait for
                isLoginRequestDone = !state.requireLogin,
            ),
        )
    }

    // Enabled only while the web view can go back; otherwise the back press goes to other
    // handlers.
    BackHandler(appState.value.canGoBack) {
        appState.value.goBack()
    }

    WelnoliaScaffold(
        topBar = {
            InAppWebViewAppBar(appState.value)
        },
        content = {
            Crossfade(state.webViewTokenRequest, label = "") { urlsState: Async<*> ->
                if (urlsState is Incomplete) {
                    // Any Async value that is not Incomplete shows the web view.
                    WelnoliaLoading()
                } else {
                    WelnoliaWebView(
                        webViewState = appState,
                        countLoginInBackstack = state.requireLogin,
                        onPageFinished = { _, loadUrl ->
                            if (!appState.value.isLoginRequestDone) {
                                // Setting the flag first means the initial URL's own finish event
                                // is ignored. With requireLogin true, the login page finishes,
                                // then the initial URL loads once.
                                appState.value = appState.value.copy(isLoginRequestDone = true)
                                loadUrl(state.initialUrl)
                            }
                        },
                        onCreated = { loadUrl ->
                            loadUrl(state.loginUrl ?: state.initialUrl)
                        },
                    )
                }
            }
        },
    )
}
